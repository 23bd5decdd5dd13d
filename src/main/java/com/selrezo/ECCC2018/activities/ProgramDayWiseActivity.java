/*
 * Hosts the programme screens in one fragment container, starting with the day list, and lets
 * other code change the title and home icon through two public setters. The header back button and
 * the system back key apply the same rule, chosen by which fragment currently fills the container.
 * Header icons open notifications or restart MainActivity as a fresh task.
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
import com.selrezo.ECCC2018.fragments.ProgramDayFragment;
import com.selrezo.ECCC2018.fragments.ProgramHallFragment;

public class ProgramDayWiseActivity extends AppCompatActivity {
    ImageView backBtn,pdw_mail;
    /**
     * Public so code outside the activity can reach it, as setHomeIcon and setFragmentTitle also
     * allow.
     */
    public ImageView homeIcon;
    public  TextView fragment_title;
    Fragment fragment;
   FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_day_wise);
        backBtn = findViewById(R.id.pdw_back);
        homeIcon = findViewById(R.id.pdw_home);
        fragment_title = findViewById(R.id.pdw_fragment_title);
        pdw_mail = findViewById(R.id.pdw_mail);

        pdw_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =  new Intent(ProgramDayWiseActivity.this,NotificationsActivity.class);
                startActivity(intent);
            }
        });
        fragment_title.setText("Programs");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBtnPressed();
            }
        });
        loadProgramDayFragment();

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProgramDayWiseActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The day fragment is added to the back stack as the first entry, so popping it would leave
     * the container empty; finishing is used instead. Leaving the hall fragment also hides the
     * home icon and restores the Programs title before popping, and any other fragment is simply
     * popped.
     */
    private void backBtnPressed() {
        Fragment programHallFragment = getSupportFragmentManager().findFragmentById(R.id.pdw_fragment);
        if(programHallFragment instanceof ProgramDayFragment){
            finish();
        }else if(programHallFragment instanceof ProgramHallFragment){
            setHomeIcon(View.GONE);
            fragment_title.setText("Programs");
            getSupportFragmentManager().popBackStack();
        }else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Repeats backBtnPressed so the system back key and the header back button behave alike; a
     * change to one needs the same change in the other.
     */
    @Override
    public void onBackPressed()
    {
        Fragment programHallFragment = getSupportFragmentManager().findFragmentById(R.id.pdw_fragment);
        if(programHallFragment instanceof ProgramDayFragment){
            finish();
        }else if(programHallFragment instanceof ProgramHallFragment){
            setHomeIcon(View.GONE);
            fragment_title.setText("Programs");
            getSupportFragmentManager().popBackStack();
        }else {
            getSupportFragmentManager().popBackStack();
        }
    }

    private void loadProgramDayFragment(){
        fragment = new ProgramDayFragment();
        manager= getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.pdw_fragment,fragment).addToBackStack("fragment").commit();
    }

    public void setFragmentTitle(String title){
        fragment_title.setText(title);
    }

    /**
     * Takes a View visibility value such as View.VISIBLE or View.GONE.
     */
    public void setHomeIcon(int i){
        homeIcon.setVisibility(i);
    }
}
