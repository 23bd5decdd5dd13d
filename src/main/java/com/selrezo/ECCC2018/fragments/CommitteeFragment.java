/*
 * Shows the committee categories from AppManager's resource data as a vertical list with the
 * default item animator. The list is read once when the view is created and passed to
 * CommiteeslistAdapter unchanged; this fragment makes no network call and does no later refresh.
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
import com.selrezo.ECCC2018.adapters.CommiteeslistAdapter;
import com.selrezo.ECCC2018.models.CommitteeCategoriesItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

public class CommitteeFragment extends Fragment {

    RecyclerView commiteecatagoryRv;
    List<CommitteeCategoriesItem> committeeCategoriesItems;
    CommiteeslistAdapter commiteeslistAdapter;
    AppManager appManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_committee,container,false);
        return v;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager=new AppManager(getActivity());
        // getResData must not return null when the view is created, since the category list is
        // read from it directly.
        committeeCategoriesItems=appManager.getResData().getCommitteeCategories();
        commiteecatagoryRv=(RecyclerView)view.findViewById(R.id.committees_rv);
        commiteeslistAdapter=new CommiteeslistAdapter(getActivity(),committeeCategoriesItems);
        // LinearLayoutManager is vertical by default, giving one category per row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        commiteecatagoryRv.setLayoutManager(layoutManager);
        commiteecatagoryRv.setItemAnimator(new DefaultItemAnimator());
        commiteecatagoryRv.setAdapter(commiteeslistAdapter);

    }

}
