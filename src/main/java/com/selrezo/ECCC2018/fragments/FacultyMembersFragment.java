/*
 * Shows a vertical, scrollable list of faculty members inside FacultyDetailActivity; it casts
 * getActivity() to that class, so it works only under that host. It sets the host's title from the
 * AppManager singleton when created and again on every resume. Once the view exists, it takes its
 * list from the loaded response data. That is the faculty under getUserConf() when the activity's
 * static FacultyMembersvalue is 1; otherwise it is the faculties of the category whose index the
 * singleton returns from getFaculty_catag_position().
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
import com.selrezo.ECCC2018.activities.FacultyDetailActivity;
import com.selrezo.ECCC2018.adapters.FacultyMembersAdapter;
import com.selrezo.ECCC2018.models.FacultiesItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

public class FacultyMembersFragment extends Fragment {
    RecyclerView faculty_members_rv;
    FacultyMembersAdapter facultyMembersAdapter;
    AppManager appManager;
    List<FacultiesItem> facultyItemList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((FacultyDetailActivity) getActivity()).setActivityTitle(AppManager.getInstance().getTitle());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_faculty_members,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /////inititaoizaing components for layout

        appManager = new AppManager(getActivity());
        faculty_members_rv = (RecyclerView) view.findViewById(R.id.faculty_members_rv);
/////setting setting adapter to recyclerview reffering to dataset
        if (FacultyDetailActivity.FacultyMembersvalue == 1) {
            // Only the value 1 selects this list; any other value, such as 0, takes the category
            // branch below.
            facultyItemList = appManager.getResData().getUserConf().getFaculty();
        } else {
            // The stored category position must lie within getFacultyCategories(), because
            // List.get throws IndexOutOfBoundsException for an index outside the list.
            facultyItemList = appManager.getResData().getFacultyCategories().get(AppManager.getInstance().getFaculty_catag_position()).getFaculties();
        }


        facultyMembersAdapter = new FacultyMembersAdapter(getActivity(), facultyItemList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        faculty_members_rv.setLayoutManager(mLayoutManager);
        faculty_members_rv.setItemAnimator(new DefaultItemAnimator());
        faculty_members_rv.setAdapter(facultyMembersAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();

        ((FacultyDetailActivity) getActivity()).setActivityTitle(AppManager.getInstance().getTitle());

    }

}
