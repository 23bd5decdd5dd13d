/*
 * Shows the halls of one program day. The day is chosen by the index stored in the AppManager
 * singleton, and the hall list is read through a new AppManager. Before filling the list, the
 * fragment sets the host's title and home icon, so it only works inside ProgramDayWiseActivity.
 * Each hall row gets the fragment manager through ProgramHallAdapter.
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
import com.selrezo.ECCC2018.activities.ProgramDayWiseActivity;
import com.selrezo.ECCC2018.adapters.ProgramHallAdapter;
import com.selrezo.ECCC2018.models.HallsItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

/**
 * Lists the halls of the day chosen in ProgramDayAdapter. Shows that day's title and the home icon
 * in ProgramDayWiseActivity, whose back restores both.
 */
public class ProgramHallFragment extends Fragment {
    RecyclerView program_hall_rv;
    ProgramHallAdapter programHallAdapter;
    AppManager appManager;
    List<HallsItem> hallsItemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_hall, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());

        // The cast throws ClassCastException if any other activity hosts this fragment.
        ProgramDayWiseActivity activity = (ProgramDayWiseActivity) getActivity();
        // The title is read from the shared AppManager instance, not from this fragment's
        // arguments.
        activity.setFragmentTitle(AppManager.getInstance().getTitle());
        activity.setHomeIcon(View.VISIBLE);

        program_hall_rv = (RecyclerView) view.findViewById(R.id.program_hall_rv);
        // The stored day position picks the day. For example, position 1 gives the second day's
        // halls. A position past the end of the list throws IndexOutOfBoundsException.
        hallsItemList = appManager.getResData().getProgramListing().get(AppManager.getInstance().getProgramListingPosition()).getHalls();
        programHallAdapter = new ProgramHallAdapter(getActivity(), hallsItemList, getFragmentManager());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        program_hall_rv.setLayoutManager(mLayoutManager);
        program_hall_rv.setItemAnimator(new DefaultItemAnimator());
        program_hall_rv.setAdapter(programHallAdapter);
    }
}
