/*
 * Reads the welcome messages once from the response data that AppManager holds and shows them in a
 * vertical RecyclerView through WelcomeMsgListAdapter. Unlike the program lists, this adapter gets
 * only the context and the items, with no fragment manager.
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
import com.selrezo.ECCC2018.adapters.WelcomeMsgListAdapter;
import com.selrezo.ECCC2018.models.WelcomeMessageItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

/**
 * Lists the welcome messages from the loaded response data.
 */
public class WelcomeMsgFragment extends Fragment {
    RecyclerView welcome_rv;
    WelcomeMsgListAdapter adapter;
    AppManager appManager;
    List<WelcomeMessageItem> itemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_msg, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new AppManager is made each time the view is created, and the data is read only at
        // this point.
        appManager = new AppManager(getActivity());
        welcome_rv = (RecyclerView) view.findViewById(R.id.welcome_rv);
        // The list is handed to the adapter as returned, with no filtering or sorting here.
        itemList = appManager.getResData().getWelcomeMessage();
        adapter = new WelcomeMsgListAdapter(getActivity(), itemList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        welcome_rv.setLayoutManager(mLayoutManager);
        welcome_rv.setItemAnimator(new DefaultItemAnimator());
        welcome_rv.setAdapter(adapter);
    }
}
