/*
 * Shows one hall's programs by walking the response data in two steps. The stored day position
 * picks a day, then the stored program position picks a hall within that day, and that hall's
 * Programs object feeds ProgramSlotsAdapter. Both positions live in the AppManager singleton and
 * must be set before this view is created.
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
import com.selrezo.ECCC2018.adapters.ProgramSlotsAdapter;
import com.selrezo.ECCC2018.models.Programs;
import com.selrezo.ECCC2018.utils.AppManager;

/**
 * Shows the morning and afternoon programs of the hall chosen in ProgramHallAdapter, on the day
 * chosen in ProgramDayAdapter.
 */
public class ProgramSlotFragment extends Fragment {
    RecyclerView program_slot_rv;
    ProgramSlotsAdapter programSlotsAdapter;
    AppManager appManager;
    Programs programs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_slot, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        program_slot_rv = (RecyclerView) view.findViewById(R.id.program_slot_rv);
        // For example, day position 0 and program position 2 give the third hall of the first day.
        // An index past either list's end throws IndexOutOfBoundsException.
        programs = appManager.getResData().getProgramListing().get(AppManager.getInstance().getProgramListingPosition())
                .getHalls().get(AppManager.getInstance().getProgramPosition()).getPrograms();
        // The adapter takes the whole Programs object rather than a list of items.
        programSlotsAdapter = new ProgramSlotsAdapter(getActivity(), programs, getFragmentManager());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        program_slot_rv.setLayoutManager(mLayoutManager);
        program_slot_rv.setItemAnimator(new DefaultItemAnimator());
        program_slot_rv.setAdapter(programSlotsAdapter);
    }
}
