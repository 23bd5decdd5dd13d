/*
 * Lists the committee members of the category selected by the AppManager singleton's category
 * index in a vertical RecyclerView through CommitteeMembersAdapter. The list is read from the
 * cached response data when the view is created. The host activity's title is set from the
 * singleton in both onCreate and onResume. This restores the title whenever the fragment resumes,
 * for example after the member detail screen has set it to an empty string.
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
import com.selrezo.ECCC2018.activities.CommitteeDetailActivity;
import com.selrezo.ECCC2018.adapters.CommitteeMembersAdapter;
import com.selrezo.ECCC2018.models.CommitteesItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

public class CommitteeMembersFragment extends Fragment {
    AppManager appManager;
    RecyclerView committees_members_rv;
    CommitteeMembersAdapter committeeMembersAdapter;
    private List<CommitteesItem> committeemembers;




    public CommitteeMembersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommitteeDetailActivity) getActivity()).setActivityTitle(AppManager.getInstance().getTitle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_committee_members, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager=new AppManager(getActivity());

        committees_members_rv=view.findViewById(R.id.committees_members_rv);

        // The adapter receives the cached list itself, so it shows whatever that list holds at the
        // time of each bind.
        committeemembers=appManager.getResData().getCommitteeCategories().get(AppManager.getInstance().getCommitie_catagory_position()).getCommittees();

        committeeMembersAdapter=new CommitteeMembersAdapter(getActivity(),committeemembers);


        // The layout manager is built with the application context rather than the activity.
        LinearLayoutManager manager=new LinearLayoutManager(getActivity().getApplicationContext());
        committees_members_rv.setLayoutManager(manager);
        committees_members_rv.setItemAnimator(new DefaultItemAnimator());
        committees_members_rv.setAdapter(committeeMembersAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        ((CommitteeDetailActivity) getActivity()).setActivityTitle(AppManager.getInstance().getTitle());
    }

}
