/*
 * Lists the user's own conference programs in a vertical RecyclerView. They are read from the user
 * section of the response data held by AppManager. The list goes to UserProgramAdapter together
 * with the fragment manager that holds this fragment.
 */
package com.selrezo.ECCC2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.UserProgramAdapter;
import com.selrezo.ECCC2018.models.ProgramitemConf;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

/**
 * Lists the programs the user added to the conference, one section per entry.
 */
public class UserProgramFragment extends Fragment {
    RecyclerView user_program_rv;
    UserProgramAdapter adapter;
    AppManager appManager;
    List<ProgramitemConf> itemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_program, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        user_program_rv = (RecyclerView) view.findViewById(R.id.user_program_rv);
        // Reads getUserConf().getPrograms(), the user-specific list, not the full program listing
        // that ProgramDayFragment uses.
        itemList = appManager.getResData().getUserConf().getPrograms();
        // The fragment keeps the same list reference it hands to the adapter, as itemList.
        adapter = new UserProgramAdapter(getActivity(), itemList, getFragmentManager());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        user_program_rv.setLayoutManager(mLayoutManager);
        user_program_rv.setItemAnimator(new DefaultItemAnimator());
        user_program_rv.setAdapter(adapter);
    }
}
