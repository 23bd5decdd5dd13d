/*
 * Shows the workshops from the response data in a vertical RecyclerView through
 * WorkshopslistAdapter, built once when the view is created. Only the context and the list reach
 * the adapter.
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
import com.selrezo.ECCC2018.adapters.WorkshopslistAdapter;
import com.selrezo.ECCC2018.models.WorkshopsItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

/**
 * Lists the workshops from the loaded response data.
 */
public class WorkshopsFragment extends Fragment {
    RecyclerView workshops_rv;
    WorkshopslistAdapter adapter;
    AppManager appManager;
    List<WorkshopsItem> itemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workshops, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        workshops_rv = (RecyclerView) view.findViewById(R.id.workshops_rv);
        // The workshops list is taken as returned, with no filtering here.
        itemList = appManager.getResData().getWorkshops();
        adapter = new WorkshopslistAdapter(getActivity(), itemList);
        // LinearLayoutManager lays the rows out in a single vertical column.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        workshops_rv.setLayoutManager(mLayoutManager);
        workshops_rv.setItemAnimator(new DefaultItemAnimator());
        workshops_rv.setAdapter(adapter);
    }
}
