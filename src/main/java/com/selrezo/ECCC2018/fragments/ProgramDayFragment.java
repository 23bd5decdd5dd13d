/*
 * Builds a vertical list of program days from the response data that AppManager holds.
 * ProgramDayAdapter receives the list and the fragment manager. The list is read once, when the
 * view is created.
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
import com.selrezo.ECCC2018.adapters.ProgramDayAdapter;
import com.selrezo.ECCC2018.models.ProgramListingItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

/**
 * Lists the program days. The adapter opens a day's halls in ProgramDayWiseActivity's pdw_fragment.
 */
public class ProgramDayFragment extends Fragment {
    RecyclerView program_day_rv;
    ProgramDayAdapter adapter;
    AppManager appManager;
    List<ProgramListingItem> itemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_day, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        program_day_rv = (RecyclerView) view.findViewById(R.id.program_day_rv);
        // This is the same day list that ProgramHallFragment and ProgramSlotFragment later index
        // with getProgramListingPosition. Its order must therefore match the positions stored for
        // them.
        itemList = appManager.getResData().getProgramListing();
        // The manager that holds this fragment is passed, not a child manager, so the adapter's
        // transactions act at the same level as this list.
        adapter = new ProgramDayAdapter(getActivity(), itemList, getFragmentManager());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        program_day_rv.setLayoutManager(mLayoutManager);
        program_day_rv.setItemAnimator(new DefaultItemAnimator());
        program_day_rv.setAdapter(adapter);
    }
}
