/*
 * Shows one welcome message in detail: name, title, justified message text and a round avatar. The
 * message is picked from the resource data's welcome list by the index held on the shared
 * AppManager instance, so that index must be valid for the list before this activity starts. The
 * header icons go back, open notifications, or restart MainActivity as a fresh task.
 */
package com.selrezo.ECCC2018.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.WelcomeMessageItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WelcomeDetail extends AppCompatActivity {

    CircleImageView image;
    AppManager appManager;
    TextView name, detail, title;
    JustifiedTextView information;
    WelcomeMessageItem welcomeMessageItem;
    ImageView ivback,ivhome,ivmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_detail);

        name = findViewById(R.id.tvwelcomeName);
        detail = findViewById(R.id.tvwelcomeDetail);
        information = findViewById(R.id.welcomeInformation);
        image = findViewById(R.id.welcomeImage);
        ivback=findViewById(R.id.ivbackicon);
        ivhome=findViewById(R.id.ivhomeicon);
        ivmail=findViewById(R.id.ivmail);

        appManager = new AppManager(this);

        title = findViewById(R.id.welcome_title);
        title.setText("Welcome Message");

        // The list is read through the locally built AppManager, while the index is read from
        // AppManager.getInstance().
        welcomeMessageItem = appManager.getResData().getWelcomeMessage().get(AppManager.getInstance().getWelcomeposition());

        name.setText(welcomeMessageItem.getName());
        detail.setText(welcomeMessageItem.getTitle());
        information.setText(welcomeMessageItem.getMessage());
        // A URL of five characters or fewer counts as absent, so a 4-character value such as
        // "none" loads default_avatar. Any longer string is loaded remotely, and centerInside
        // scales it to fit inside 100x100 pixels without cropping.
        if (welcomeMessageItem.getImageUrl() != null && welcomeMessageItem.getImageUrl().length() > 5) {
            Picasso.with(this).load(welcomeMessageItem.getImageUrl()).resize(100, 100)
                    .centerInside().into(image);
        } else {
            // The primary colour shows as a placeholder until the bundled avatar is drawn.
            Picasso.with(this).load(R.drawable.default_avatar).placeholder(R.color.colorPrimary).into(image);
        }

        ivhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WelcomeDetail.this,MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task and leaves
                // MainActivity as its only one. NO_ANIMATION skips the transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });


        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WelcomeDetail.this,NotificationsActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
