/*
 * Hosts UserEventsFragment in the aue_frame container and handles leaving the screen. onCreate
 * wires the header icons and then loads the fragment as its last step. Both the header back icon
 * and the system back key reset fromuser to 0 on the shared AppManager instance before the
 * activity goes away.
 */
package com.selrezo.ECCC2018.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.UserEventsFragment;
import com.selrezo.ECCC2018.utils.AppManager;

public class UserEventsActivity extends AppCompatActivity {

    Fragment fragment;
    ImageView backBtn, badgeBtn, aue_mail;
    FragmentManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_events);

        backBtn = findViewById(R.id.aue_back);
        badgeBtn = findViewById(R.id.aue_badge_login);
        aue_mail = findViewById(R.id.aue_mail);

        aue_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserEventsActivity.this,NotificationsActivity.class));
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backBtnPressed();
            }
        });
        badgeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserEventsActivity.this, MyBadgeActivity.class));
            }
        });

        loadUserProgramFragment();
    }

    private void loadUserProgramFragment(){
        fragment = new UserEventsFragment();
        manager = getSupportFragmentManager();
        // The initial replace is itself put on the back stack under the name "fragment", so a
        // single pop removes UserEventsFragment from aue_frame.
        manager.beginTransaction().replace(R.id.aue_frame, fragment).addToBackStack("fragment").commit();
    }

    /**
     * Finishes only when the fragment found in aue_frame is a UserEventsFragment. Any other
     * content, including none, pops one back-stack entry instead.
     */
    private void backBtnPressed(){
        Fragment fragment =getSupportFragmentManager()
                .findFragmentById(R.id.aue_frame);
        if (fragment instanceof UserEventsFragment) {
            // finish only schedules teardown, so the setFromuser(0) call after it still runs.
            finish();
            AppManager.getInstance().setFromuser(0);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }
    @Override
    public void onBackPressed() {
        // super handles the back stack first, popping an entry if there is one. finish is called
        // anyway, so the system back key always closes the activity and resets fromuser to 0.
        super.onBackPressed();
        AppManager.getInstance().setFromuser(0);
        finish();

    }
}
