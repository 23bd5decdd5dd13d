/*
 * Hosts a FacultyMembersFragment under a header whose text comes from the AppManager singleton,
 * with icons for notifications, a fresh return to MainActivity, and back. The "flag" intent extra
 * becomes the public static FacultyMembersvalue before the fragment is added, so the fragment can
 * already read it. The static fragment_title and setActivityTitle let other code change the header
 * text. Back navigation pops fragments until only the first one remains, then finishes.
 */
package com.selrezo.ECCC2018.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.FacultyMembersFragment;
import com.selrezo.ECCC2018.utils.AppManager;

public class FacultyDetailActivity extends AppCompatActivity {

    ImageView homeicon,backicon,ivmail;
    /**
     * Overwritten by the "flag" intent extra in onCreate before it is read.
     */
    String flag ="abc";

    /**
     * Shared by all instances: 1 when opened with flag "user" (compared ignoring case, so "USER"
     * also gives 1), otherwise 0.
     */
    public static int FacultyMembersvalue = 0;
    public static TextView fragment_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_detail);

        homeicon=(ImageView)findViewById(R.id.ivhomeicon);
        backicon=(ImageView)findViewById(R.id.ivbackicon);
        ivmail=(ImageView)findViewById(R.id.ivmail) ;

        flag = getIntent().getStringExtra("flag");
        if (flag.equalsIgnoreCase("user")) {
            FacultyMembersvalue = 1;
        } else {
            FacultyMembersvalue = 0;
        }

        fragment_title = (TextView) findViewById(R.id.fragment_title);

        fragment_title.setText(AppManager.getInstance().getTitle());

        replaceFragment(new FacultyMembersFragment());

        ivmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FacultyDetailActivity.this, NotificationsActivity.class));
            }
        });

        homeicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FacultyDetailActivity.this, MainActivity.class);
                // New-task plus clear-task removes every activity in the task, so MainActivity
                // starts fresh as the only screen; no-animation skips the transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });


        backicon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();
                // The first fragment added in onCreate is itself a back stack entry, so a count of
                // 1 means only it is left and the activity closes instead of showing an empty
                // container.
                if (fm.getBackStackEntryCount() > 1) {
                    fm.popBackStack();
                }else {
                    finish();
                }
            }
        });


    }

    private void replaceFragment(Fragment fragment) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.faculty_fragment_container, fragment);
        // Every transaction goes on the back stack, which is why both back handlers compare the
        // count with 1 rather than 0.
        transaction.addToBackStack("Yes");
        transaction.commit();
    }
    @Override
    public void onBackPressed() {

        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        }else {
            finish();
        }
    }

    public void setActivityTitle(String programdetailtitle) {

        fragment_title.setText(programdetailtitle);

    }
    
}
