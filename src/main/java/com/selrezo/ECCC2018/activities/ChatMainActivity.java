/*
 * Hosts the chat screens in one fragment container: it opens on the conversation list and swaps in
 * the user list when the users icon is tapped. Every swap is pushed onto the back stack, including
 * the first, so the bottom entry is the conversation list. Back, from the on-screen area or the
 * system key, pops while more than one entry exists and otherwise finishes, so the container is
 * never left empty.
 */
package com.selrezo.ECCC2018.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.ChatFragment;
import com.selrezo.ECCC2018.fragments.ChatUserListFragment;

public class ChatMainActivity extends AppCompatActivity {


    Fragment fragment;
    private ImageView usersList;
    private LinearLayout llback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_main);
        usersList=(ImageView)findViewById(R.id.acm_user_list);
        llback=(LinearLayout)findViewById(R.id.llback);
        loadconversationList();
        usersList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUsersList();
            }
        });
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: conversation list (one entry) plus user list (two entries). The first
                // back pops to the list, the second closes the activity.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Each tap pushes another entry, so tapping twice takes two backs to return to the
     * conversation list.
     */
    private void loadUsersList() {
        ChatUserListFragment fragment=new ChatUserListFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.chat_fragment_container, fragment);
        ft.addToBackStack("chat");
        ft.commit();
    }

    /**
     * Added to the back stack as well, which is why back handling compares against 1 rather than
     * 0.
     */
    private void loadconversationList() {
        ChatFragment fragment=new ChatFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.chat_fragment_container, fragment);
        ft.addToBackStack("chat");
        ft.commit();
    }
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

}
