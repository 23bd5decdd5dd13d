/*
 * Shows the badge screen, choosing between a login fragment and a badge fragment depending on
 * whether AppManager holds stored user data when the activity is created. Both fragments go into
 * the same container through a replace that is added to the back stack. Any activity result,
 * whatever its request code, swaps the container back to the login fragment. Header icons open the
 * notifications list or close the screen.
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
import com.selrezo.ECCC2018.fragments.BadgeLoginFragment;
import com.selrezo.ECCC2018.fragments.MyProfileBadgeFragment;
import com.selrezo.ECCC2018.utils.AppManager;

public class MyBadgeActivity extends AppCompatActivity {

    FragmentManager fragmentManager;
    Fragment fragment;

    ImageView ivback,ivmail;
    AppManager appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_badge);

        ivback = findViewById(R.id.ivbackicon);
        ivmail = findViewById(R.id.ivmail);

        appManager = new AppManager(MyBadgeActivity.this);

        ivmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent =  new Intent(MyBadgeActivity.this,NotificationsActivity.class);
                startActivity(intent);
            }
        });

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // A null user record means nobody is signed in, so the login form is shown; otherwise the
        // badge appears directly. The check runs only once, in onCreate.
        if(appManager.getCurrentuserData()==null){
            loadLoginFragment();
        }else{
            loadbadge();
        }
    }

    @Override
    public void onBackPressed()
    {
        // The superclass pops the fragment's back stack entry first; finish then closes the screen
        // anyway, so one back press always leaves it.
        super.onBackPressed();
        this.finish();
    }

    private void loadLoginFragment(){
        fragment = new BadgeLoginFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.badge_fragment_container , fragment).addToBackStack("fragment").commit();
    }

    private void loadbadge(){
        fragment = new MyProfileBadgeFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.badge_fragment_container , fragment).addToBackStack("fragment").commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        loadLoginFragment();
    }
}
