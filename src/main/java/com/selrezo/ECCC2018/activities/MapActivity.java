/*
 * Shows a MapListFragment in its own container and routes the header icons to notifications and
 * the badge screen. The back icon and the system back key follow one rule: if the fragment shown
 * in map_fragment is the MapListFragment the activity finishes, otherwise the fragment back stack
 * is popped. setHomeIcon lets other code change the visibility of the home icon.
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
import com.selrezo.ECCC2018.fragments.MapListFragment;

public class MapActivity extends AppCompatActivity {

    ImageView backBtn, pdw_badge_login, pdw_mail;
    /**
     * Static, so setHomeIcon acts on the icon found by the most recent onCreate.
     */
    private static ImageView homeicon;
    Fragment fragment;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        backBtn = (ImageView) findViewById(R.id.pdw_back);
        pdw_badge_login = (ImageView) findViewById(R.id.pdw_badge_login);
        homeicon = (ImageView) findViewById(R.id.pdw_home);
        pdw_mail = (ImageView) findViewById(R.id.pdw_mail);

        pdw_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MapActivity.this, NotificationsActivity.class));
            }
        });

        pdw_badge_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MapActivity.this, MyBadgeActivity.class));
            }
        });

        loadFragment();


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backBtnPressed();

            }
        });
    }

    private void backBtnPressed() {

        Fragment fm = getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // Checking the fragment's type instead of the back stack count means the list screen
        // closes the activity, even though its own transaction is on the back stack.
        if (fm instanceof MapListFragment) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().findFragmentById(R.id.map_fragment) instanceof MapListFragment) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    private void loadFragment() {

        fragment = new MapListFragment();
        fragmentManager = getSupportFragmentManager();
        // Recorded on the back stack under "fragment"; popBackStack in the back handlers removes
        // entries above it.
        fragmentManager.beginTransaction().replace(R.id.map_fragment, fragment).addToBackStack("fragment").commit();
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setHomeIcon(int value) {

        homeicon.setVisibility(value);
    }
}
