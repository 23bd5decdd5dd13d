/*
 * Shows the stored user's full name and wires four text entries. Three open MyProfileActivity,
 * ProfileBadgeActivity and ChatMainActivity, and the fourth logs out. One AppManager, created in
 * onViewCreated, reads the current user for the name and, on logout, clears it. A user must be
 * stored when the view is built, because the name is read from it straight away.
 */
package com.selrezo.ECCC2018.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.activities.ChatMainActivity;
import com.selrezo.ECCC2018.activities.MyProfileActivity;
import com.selrezo.ECCC2018.activities.ProfileBadgeActivity;
import com.selrezo.ECCC2018.models.UserData;
import com.selrezo.ECCC2018.utils.AppManager;

/**
 * MyBadgeActivity's screen for a stored user: the user's name and entries for the profile, the
 * badge, the chat and logging out.
 */
public class MyProfileBadgeFragment extends Fragment {

    /**
     * Each entry is a TextView acting as a button; all five are bound in onViewCreated before any
     * listener is set.
     */
    TextView mpb_name, mpb_profile, mpb_badge, mpb_chat, mpb_logout;
    AppManager appManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_profile_badge, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the listeners are attached, so the logout handler below reuses this same
        // instance.
        appManager = new AppManager(getActivity());
        mpb_name = view.findViewById(R.id.mpb_name);
        mpb_profile = view.findViewById(R.id.mpb_profile);
        mpb_badge = view.findViewById(R.id.mpb_badge);
        mpb_chat = view.findViewById(R.id.mpb_chat);
        mpb_logout = view.findViewById(R.id.mpb_logout);

        UserData userData = appManager.getCurrentuserData();
        // First and last name joined by one space, e.g. "Ana" and "Lee" become "Ana Lee".
        mpb_name.setText(userData.getFname() + " " + userData.getLname());

        mpb_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyProfileActivity.class));
            }
        });
        mpb_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ProfileBadgeActivity.class));
            }
        });
        mpb_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChatMainActivity.class));
            }
        });
        // Log out clears the stored user and shows the login fragment in MyBadgeActivity's
        // container.
        mpb_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appManager.setCurrentUserData(null);
                // The replace is added to the back stack, so Back reverses it and brings this
                // fragment back, even though the stored user was already cleared on the line
                // above.
                getFragmentManager().beginTransaction()
                        .replace(R.id.badge_fragment_container, new BadgeLoginFragment()).addToBackStack("fragment").commit();
            }
        });
    }
}
