/*
 * Shows a vertical list of exhibitors taken from the data cached by AppManager. onCreateView only
 * inflates the layout. onViewCreated then uses the fragment's "flag" argument to choose which
 * exhibitor list to show, and binds that list to the RecyclerView through ExhibitorslistAdapter.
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
import com.selrezo.ECCC2018.adapters.ExhibitorslistAdapter;
import com.selrezo.ECCC2018.models.ExhibitorsItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

public class ExhibitorsFragment extends Fragment {

    private RecyclerView exhibitors_rv;
    private ExhibitorslistAdapter exhibitorslistAdapter;


    List<ExhibitorsItem> exhibitorsItemList;

    AppManager appManager;


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_exhibitors,container,false);
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init the item list


        exhibitors_rv=view.findViewById(R.id.exhibitors_rv);

        appManager=new AppManager(getActivity());


        // The fragment must be created with arguments that hold a "flag" string. A null Bundle or
        // a missing key makes this line throw NullPointerException. The match ignores case, so
        // "user" or "USER" selects the logged-in user's conference exhibitors, and any other value
        // selects the full exhibitor list.
        if(getArguments().getString("flag").equalsIgnoreCase("user"))
        {
            exhibitorsItemList=appManager.getResData().getUserConf().getExhibitors();
        }
        else
        {
            exhibitorsItemList=appManager.getResData().getExhibitors();
        }

        // set up the RecyclerView
        exhibitorslistAdapter=new ExhibitorslistAdapter(getActivity(),exhibitorsItemList);

        LinearLayoutManager exhibitorslayoutManager=new LinearLayoutManager( getActivity().getApplicationContext());
        exhibitors_rv.setLayoutManager(exhibitorslayoutManager);
        exhibitors_rv.setItemAnimator(new DefaultItemAnimator());
        exhibitors_rv.setAdapter(exhibitorslistAdapter);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
