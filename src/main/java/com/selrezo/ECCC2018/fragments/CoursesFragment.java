/*
 * Lists the conference courses from the cached response data in a vertical RecyclerView through
 * CourseslistAdapter. The data is read and the adapter is attached when the view is created. The
 * class declares no constructor, so the framework uses the implicit public no-argument one when it
 * recreates the fragment.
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
import com.selrezo.ECCC2018.adapters.CourseslistAdapter;
import com.selrezo.ECCC2018.models.CoursesItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

public class CoursesFragment extends Fragment {
    AppManager appManager;
    RecyclerView courses_rv;
    List<CoursesItem> coursesItemList;
    CourseslistAdapter courseslistAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_courses, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courses_rv=view.findViewById(R.id.courses_rv);
        appManager=new AppManager(getActivity());
        // The adapter is handed the cached list object directly, so later changes to that list
        // show up only when the adapter rebinds.
        coursesItemList=appManager.getResData().getCourses();
        courseslistAdapter=new CourseslistAdapter(getActivity(),coursesItemList);


        // The layout manager gets the application context rather than the activity, and lays the
        // rows out vertically by default.
        LinearLayoutManager manager=new LinearLayoutManager(getActivity().getApplicationContext());
        courses_rv.setLayoutManager(manager);
        courses_rv.setItemAnimator(new DefaultItemAnimator());
        courses_rv.setAdapter(courseslistAdapter);

    }
}
