/*
 * Opens one of several content fragments chosen by the "fragment" intent extra and shows the
 * "name" extra as the header title. The extra is matched against fixed keys, the chosen fragment
 * is stored in the fragment field, and LoadFragment then puts it into menuhome_fragment on the
 * back stack. Because of this, the choice must be made before LoadFragment runs. Header icons open
 * notifications or the badge screen. The back icon always finishes, while the system back key
 * first pops any fragments added above the first one.
 */
package com.selrezo.ECCC2018.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.CommitteeFragment;
import com.selrezo.ECCC2018.fragments.CoursesFragment;
import com.selrezo.ECCC2018.fragments.ExhibitorsFragment;
import com.selrezo.ECCC2018.fragments.FacultyFragment;
import com.selrezo.ECCC2018.fragments.InformationFragment;
import com.selrezo.ECCC2018.fragments.LibraryFragment;
import com.selrezo.ECCC2018.fragments.SponsorsFragment;
import com.selrezo.ECCC2018.fragments.WorkshopsFragment;

public class MenuHomeActivity extends AppCompatActivity {

    ImageView backBtn, pdw_badge_login, pdw_mail;
    Fragment fragment;
    FragmentManager fragmentManager;
    /**
     * fragment_name picks the fragment; fragment_title is the text shown in menuhome_title.
     */
    String fragment_name, fragment_title;
    TextView menuhome_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_home);

        backBtn = (ImageView) findViewById(R.id.pdw_back);
        pdw_badge_login = (ImageView) findViewById(R.id.pdw_badge_login);
        pdw_mail = (ImageView) findViewById(R.id.pdw_mail);
        menuhome_title=(TextView)findViewById(R.id.menuhome_title);

        fragment_name = getIntent().getStringExtra("fragment");
        fragment_title = getIntent().getStringExtra("name");
        menuhome_title.setText(fragment_title+"");

        // Keys are compared ignoring case, so "Exhibitor" and "EXHIBITOR" both pick
        // ExhibitorsFragment; each later key is tested only when all earlier ones miss.
        if (fragment_name.equalsIgnoreCase("exhibitor")) {

            Fragment myFragment = new ExhibitorsFragment();
            Bundle args0 = new Bundle();
            // This entry point passes the flag "homeMenu"; MainActivity's drawer passes "sidemenu"
            // to the same fragment.
            args0.putString("flag", "homeMenu");
            myFragment.setArguments(args0);
            fragment=myFragment;
        } else if (fragment_name.equalsIgnoreCase("library")) {

            fragment = new LibraryFragment();
        } else if (fragment_name.equalsIgnoreCase("information")) {

            fragment = new InformationFragment();
        } else if (fragment_name.equalsIgnoreCase("faculty")) {

            fragment = new FacultyFragment();
        } else if (fragment_name.equalsIgnoreCase("committee")) {

            fragment = new CommitteeFragment();
        } else if (fragment_name.equalsIgnoreCase("workshop")) {

            fragment = new WorkshopsFragment();
        } else if (fragment_name.equalsIgnoreCase("course")) {

            fragment = new CoursesFragment();
        } else if (fragment_name.equalsIgnoreCase("sponsor")) {

            fragment = new SponsorsFragment();
        }

        LoadFragment();

        pdw_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MenuHomeActivity.this, NotificationsActivity.class));
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the system back key, this icon closes the whole activity even when
                // fragments sit above the first one.
                finish();
            }
        });

        pdw_badge_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MenuHomeActivity.this, MyBadgeActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {

        FragmentManager fm = getSupportFragmentManager();
        // The fragment from LoadFragment is one back stack entry, so with 2 entries back pops the
        // top one, and with 1 it finishes.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }

    }

    private void LoadFragment() {

        fragmentManager = getSupportFragmentManager();
        // Adding to the back stack under "fragment" is what makes the starting count 1 in
        // onBackPressed.
        fragmentManager.beginTransaction().replace(R.id.menuhome_fragment, fragment).addToBackStack("fragment").commit();
    }
}
