/*
 * Acts as the app's home shell: a navigation drawer swaps content fragments into one container and
 * sets the header title, while header icons open notifications or badge screens, or rebuild the
 * activity. On each onCreate it sends the device's Firebase messaging token to the server through
 * Config.retrofitApi, adding the user id when AppManager reports a current user. A toast is shown
 * if that call fails or returns a status other than 200. Every fragment change goes through
 * replaceFragment, which names its back stack entries "yes"; onBackPressed uses that name to
 * unwind to a fresh HomeFragment before finishing.
 */
package com.selrezo.ECCC2018.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.AboutFragment;
import com.selrezo.ECCC2018.fragments.CommitteeFragment;
import com.selrezo.ECCC2018.fragments.ConferenceBookFragment;
import com.selrezo.ECCC2018.fragments.CoursesFragment;
import com.selrezo.ECCC2018.fragments.ECC2019Fragment;
import com.selrezo.ECCC2018.fragments.ExhibitorsFragment;
import com.selrezo.ECCC2018.fragments.FacultyFragment;
import com.selrezo.ECCC2018.fragments.HomeFragment;
import com.selrezo.ECCC2018.fragments.InformationFragment;
import com.selrezo.ECCC2018.fragments.LibraryFragment;
import com.selrezo.ECCC2018.fragments.MediaPartnerFragment;
import com.selrezo.ECCC2018.fragments.SponsorsFragment;
import com.selrezo.ECCC2018.fragments.WelcomeMsgFragment;
import com.selrezo.ECCC2018.fragments.WorkshopsFragment;
import com.selrezo.ECCC2018.models.TokenResponse;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    ImageView mail,bagde,ivmybadge,homeicon;
    TextView fragment_title;
    /**
     * Static flag read in onResume; when it is 1 the home icon is hidden on return to this screen.
     */
    public static int fromhome = 0;
    AppManager appManager;

    /**
     * An instance field that starts at 0, so the token block runs on every onCreate, including
     * after recreate() from the home icon.
     */
    int firsttime = 0;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        String token = FirebaseInstanceId.getInstance().getToken();
        appManager=new AppManager(this);
        if (firsttime==0){
            firsttime=1;

            // The two request URLs differ only by the user_id parameter, which is added when
            // AppManager has a current user.
            if(appManager.getCurrentuserData()!=null){
                String url="http://conference-app.example/web/update/token?token="+
                        token+"&platform=Android&user_id="+appManager.getCurrentuserData().getId();
                CallRetrofit(url);
            }else {
                String url="http://conference-app.example/web/update/token?token="+token+"&platform=Android";
                CallRetrofit(url);
            }

        }


        toolbar = (Toolbar) findViewById(R.id.toolbar);

       homeicon = (ImageView) findViewById(R.id.ivhomeicon);

        mail = (ImageView) findViewById(R.id.ivmail);

        bagde = (ImageView) findViewById(R.id.ivbadge_login);
         ivmybadge = (ImageView) findViewById(R.id.ivmybadge);

        // The personal badge icon is shown only when a user is logged in; onResume repeats this
        // check.
        if (appManager.getCurrentuserData() == null) {
            ivmybadge.setVisibility(View.GONE);
        } else {
            ivmybadge.setVisibility(View.VISIBLE);
        }

        ivmybadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, ProfileBadgeActivity.class));
            }
        });

        bagde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, MyBadgeActivity.class));
            }
        });

        fragment_title = (TextView) findViewById(R.id.fragment_title);

        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, NotificationsActivity.class));

            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button, and syncState makes the
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // HomeFragment becomes the first back stack entry, and onBackPressed treats a count of 1
        // as being on it.
        replaceFragment(new HomeFragment());

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        homeicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recreate() destroys and rebuilds the activity, so onCreate runs again: the token
                // is re-sent and a new HomeFragment is loaded.
                recreate();
            }
        });

    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home clears the title and hides the home icon; each other fragment item shows the icon
        // and a fixed title. The program item instead opens ProgramDayWiseActivity on top, leaving
        // the current fragment as it is.
        if (id == R.id.nav_home) {

            fragment_title.setText("");
            homeicon.setVisibility(View.GONE);
            replaceFragment(new HomeFragment());
        } else if (id == R.id.nav_welcome) {

            replaceFragment(new WelcomeMsgFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Welcome Message");
            fragment_title.setVisibility(View.VISIBLE);
        } else if (id == R.id.nav_program) {
            startActivity(new Intent(MainActivity.this, ProgramDayWiseActivity.class));

        } else if (id == R.id.nav_commitie) {

                replaceFragment(new CommitteeFragment());
                homeicon.setVisibility(View.VISIBLE);
                fragment_title.setText("Committee");
                fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_sponsors) {

            replaceFragment(new SponsorsFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Sponsors");
            fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_Exhibitors) {

            Fragment myFragment = new ExhibitorsFragment();
            Bundle args0 = new Bundle();
            // ExhibitorsFragment gets flag "sidemenu" here; MenuHomeActivity passes "homeMenu" to
            // the same fragment.
            args0.putString("flag", "sidemenu");
            myFragment.setArguments(args0);
            replaceFragment(myFragment);
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Exhibitors");
            fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_Workshops) {

            replaceFragment(new WorkshopsFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Workshops");
            fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_Courses) {

            replaceFragment(new CoursesFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Courses");
            fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_faculties) {

            replaceFragment(new FacultyFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Faculties");
            fragment_title.setVisibility(View.VISIBLE);


        } else if (id == R.id.nav_ecc) {

            replaceFragment(new ECC2019Fragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("ECC2019");
            fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_info) {

            replaceFragment(new InformationFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Information");
            fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_conference) {

            replaceFragment(new ConferenceBookFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Conference Book");
            fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_library) {
            replaceFragment(new LibraryFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Library");
            fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_MediaPartners) {

            replaceFragment(new MediaPartnerFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("Media Partners");
            fragment_title.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_about_contact) {
            replaceFragment(new AboutFragment());
            homeicon.setVisibility(View.VISIBLE);
            fragment_title.setText("About & Contact");
            fragment_title.setVisibility(View.VISIBLE);
        }
        // The drawer closes for every item, including ids that match no branch, and returning true
        // marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void replaceFragment(Fragment fragment) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragments_container, fragment);
        // All entries share the name "yes" so onBackPressed can pop them by that name in a single
        // call.
        transaction.addToBackStack("yes");
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press before any fragment handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            FragmentManager fm = getSupportFragmentManager();
            // Example: after Home then Sponsors the count is 2, so the "yes" entries are popped, a
            // new HomeFragment is pushed and the title is cleared; the next back press sees a
            // count of 1 and finishes.
            if (fm.getBackStackEntryCount() > 1) {
                fm.popBackStack("yes", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceFragment(new HomeFragment());
                fragment_title.setText("");
                homeicon.setVisibility(View.GONE);
            }else {
                finish();
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Repeated on every resume so the icon follows AppManager's current user after returning
        // from another activity.
        if (appManager.getCurrentuserData() == null) {
            ivmybadge.setVisibility(View.GONE);
        } else {
            ivmybadge.setVisibility(View.VISIBLE);
        }

        if (fromhome == 1) {
            homeicon.setVisibility(View.GONE);
        }

    }


    /**
     * Sends the token request asynchronously with enqueue; Retrofit on Android delivers both
     * callbacks on the main thread, which is why they can show toasts directly.
     */
    private void CallRetrofit(String url){

        Config.retrofitApi.UpdateToken(url).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {

                System.out.println("Token== Updated SuccessFully");
                // Success needs a body whose status field is 200; the code is read from the body,
                // not from the HTTP response. Example: body status 404 shows "Server Not Found",
                // 500 shows "Server Broken", and a missing body or any other code, such as 403,
                // shows "Unknown Error Occurred".
                if (response.body()==null || response.body().getStatus()!=200){
                    // a missing body is reported as an unknown error
                    int status = response.body() == null ? 0 : response.body().getStatus();
                    if(status == 404){
                        Toast.makeText(MainActivity.this," Server Not Found",Toast.LENGTH_SHORT).show();
                    }else if(status == 500){
                        Toast.makeText(MainActivity.this," Server Broken",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(MainActivity.this," Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this,"Internet Connection Problem",Toast.LENGTH_SHORT).show();

                System.out.println("hhhhh"+t.toString());

            }

        });
    }

}
