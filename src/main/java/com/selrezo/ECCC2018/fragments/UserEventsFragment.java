/*
 * Hosts a vertical RecyclerView whose rows come entirely from UserEventsAdapter. Unlike the other
 * list fragments here, it reads no response data itself and passes only the context and its
 * fragment manager.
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
import com.selrezo.ECCC2018.adapters.UserEventsAdapter;

/**
 * The user's events menu: Programs, Faculty and Exhibitors.
 */
public class UserEventsFragment extends Fragment {
    RecyclerView user_events_rv;
    UserEventsAdapter userEventsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_events, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user_events_rv = (RecyclerView) view.findViewById(R.id.user_events_rv);
        // No item list is handed over, so the adapter alone decides which rows appear.
        userEventsAdapter = new UserEventsAdapter(getActivity(), getFragmentManager());
        // LinearLayoutManager defaults to a single vertical column.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        user_events_rv.setLayoutManager(mLayoutManager);
        user_events_rv.setItemAnimator(new DefaultItemAnimator());
        user_events_rv.setAdapter(userEventsAdapter);
    }
}
