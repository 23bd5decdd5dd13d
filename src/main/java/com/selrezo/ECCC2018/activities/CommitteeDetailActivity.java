/*
 * Shows the committee members fragment under a title read from AppManager, with toolbar icons for
 * home, back and notifications. The title view is static, so setActivityTitle can change it for
 * whichever instance last ran onCreate. Back, from the icon or the system key, pops fragments only
 * while more than one is stacked, because the first fragment is itself on the back stack.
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
import com.selrezo.ECCC2018.fragments.CommitteeMembersFragment;
import com.selrezo.ECCC2018.utils.AppManager;

public class CommitteeDetailActivity extends AppCompatActivity {

    ImageView backicon,ivmail,homeicon;
    /**
     * Static, so the title view is shared; setActivityTitle writes through it.
     */
    public static TextView fragment_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_detail);
        homeicon=(ImageView)findViewById(R.id.ivhomeicon);
        backicon=(ImageView)findViewById(R.id.ivbackicon);
        ivmail=(ImageView)findViewById(R.id.ivmail);
        fragment_title=(TextView) findViewById(R.id.fragment_title);

        fragment_title.setText(AppManager.getInstance().getTitle());
        replaceFragment(new CommitteeMembersFragment());
        homeicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK empties the whole task and starts MainActivity
                // as its only screen, with no transition animation.
                Intent intent = new Intent(CommitteeDetailActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK                // If set, this activity will become the start of a new task on this history stack.
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK

                        | Intent.FLAG_ACTIVITY_NO_ANIMATION
                );
                startActivity(intent);
                finish();
            }
        });
        backicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // A count of 1 means only the members fragment is shown, so the activity closes
                // instead of leaving an empty container.
                if (fragmentManager.getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        });
        ivmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CommitteeDetailActivity.this,NotificationsActivity.class));
            }
        });

    }
    /**
     * Replaces whatever is in the container and records the change on the back stack, so back can
     * undo it.
     */
    private void replaceFragment(android.support.v4.app.Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.committee_fragment_container, fragment);
        ft.addToBackStack("Yes");
        ft.commit();

    }
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount()>1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void setActivityTitle(String activityTitle) {
        fragment_title.setText(activityTitle);
    }

}
