/*
 * Shows a grid of social media entries read from the app's resource data and opens the tapped
 * entry's URL in whatever app can view it. onCreate binds the views, builds the list from
 * AppManager, hands that same list to SocialMediaAdapter and wires the click handlers. The item
 * handler looks up the URL in that list by grid position. The three header icons close the screen,
 * open NotificationsActivity or open MyBadgeActivity.
 */
package com.selrezo.ECCC2018.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.SocialMediaAdapter;
import com.selrezo.ECCC2018.models.SocialMediaItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

public class SocialMediaActivity extends AppCompatActivity {

    GridView social_gridview;
    ImageView ivback, ivmail, ivbadge_login;
    AppManager appManager;
    SocialMediaAdapter socialMediaAdapter;
    /**
     * Held as a field so the item click listener can read the URL of the tapped row, using the
     * grid position i directly as the index into this same list.
     */
    List<SocialMediaItem> socialMediaItemList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);
        social_gridview = findViewById(R.id.social_gridview);
        ivback = findViewById(R.id.ivbackicon);
        ivmail = findViewById(R.id.ivmail);
        ivbadge_login = findViewById(R.id.ivbadge_login);
        appManager = new AppManager(SocialMediaActivity.this);
        socialMediaItemList = appManager.getResData().getSocialMedia();
        socialMediaAdapter = new SocialMediaAdapter(SocialMediaActivity.this,socialMediaItemList);
        social_gridview.setAdapter(socialMediaAdapter);
        social_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String url=socialMediaItemList.get(i).getUrl();
                // ACTION_VIEW leaves the choice of app to the system, which resolves it from the
                // parsed URI.
                Intent openLink=new Intent(Intent.ACTION_VIEW);
                // If no installed app can view this URI, a toast says so.
                openLink.setData(Uri.parse(url));
                try {
                    startActivity(openLink);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SocialMediaActivity.this, "No app found to open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon just finishes, returning to whatever activity started this one.
                finish();
            }
        });
        ivmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mail icon opens NotificationsActivity on top of this one, so back from there
                // returns here.
                startActivity(new Intent(SocialMediaActivity.this,NotificationsActivity.class));
            }
        });
        ivbadge_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SocialMediaActivity.this, MyBadgeActivity.class));
            }
        });
    }
}
