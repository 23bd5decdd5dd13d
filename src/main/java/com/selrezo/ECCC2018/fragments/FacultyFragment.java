/*
 * Shows the faculty categories from the data cached by AppManager as a vertical RecyclerView list.
 * onCreateView inflates the layout, and onViewCreated reads the category list and binds it through
 * FcaultyCatagListAdapter. Unlike the exhibitor screen, no argument chooses between the user's
 * list and the full one.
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
import com.selrezo.ECCC2018.adapters.FcaultyCatagListAdapter;
import com.selrezo.ECCC2018.models.FacultyCategoriesItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

public class FacultyFragment extends Fragment {

    FcaultyCatagListAdapter fcaultyCatagListAdapter;


    RecyclerView facultycatag_rv;
    List<FacultyCategoriesItem> facultyCategoriesItemList;


    AppManager appManager;


    @Override
    public View onCreateView(  LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_faculty,container,false);
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appManager=new AppManager(getActivity());

         // getResData() must return data here. The category list goes to the adapter as it is,
         // with no null or empty check in this fragment.
         facultyCategoriesItemList= appManager.getResData().getFacultyCategories();

        facultycatag_rv=view.findViewById(R.id.facultycatag_rv);



        // set up the RecyclerView
        fcaultyCatagListAdapter=new FcaultyCatagListAdapter(getActivity(),facultyCategoriesItemList);
        LinearLayoutManager facultylayoutManager=new LinearLayoutManager( getActivity().getApplicationContext());
        facultycatag_rv.setLayoutManager(facultylayoutManager);
        facultycatag_rv.setItemAnimator(new DefaultItemAnimator());
        facultycatag_rv.setAdapter(fcaultyCatagListAdapter);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
