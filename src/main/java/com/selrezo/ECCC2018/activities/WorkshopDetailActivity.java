/*
 * Shows the detail document of one workshop or one course inside a WebView. The "flag" extra
 * chooses the list: "work" in any letter case reads the workshops list, and anything else reads
 * the courses list, each indexed by its own position on the shared AppManager instance. PDF links
 * are wrapped in an embedded viewer URL with JavaScript on, while other links are loaded with
 * wide-viewport settings. The progress bar hides once the page finishes.
 */
package com.selrezo.ECCC2018.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.CoursesItem;
import com.selrezo.ECCC2018.models.WorkshopsItem;
import com.selrezo.ECCC2018.utils.AppManager;

public class WorkshopDetailActivity extends AppCompatActivity {
    WebView openpdf;
    ProgressBar progressBar;
    AppManager appManager;
    String link, flag;
    ImageView homeicon, backicon,ivmail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshop_detail);
        openpdf = findViewById(R.id.open_pdf_web);
        homeicon = findViewById(R.id.ivhomeicon);
        backicon = findViewById(R.id.ivbackicon);
        ivmail=findViewById(R.id.ivmail);
        progressBar = findViewById(R.id.progressbar);
        appManager = new AppManager(WorkshopDetailActivity.this);

        flag = getIntent().getStringExtra("flag");
        if (flag.equalsIgnoreCase("work")) {
            link = appManager.getResData().getWorkshops().get(AppManager.getInstance().getWorkshop_item_position()).getWorkshopDetailImage();
            // The test is a case-sensitive substring match, so "a.pdf?x=1" counts as a PDF but
            // "A.PDF" takes the other branch.
            if (link.contains(".pdf")){
                openpdf.getSettings().setJavaScriptEnabled(true);
                // Uri.encode escapes characters such as ':', '/' and '?', so the whole original
                // link becomes a single value of the viewer's url parameter.
                link = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(link);
            } else {
                // Overview mode with a wide viewport zooms out so the full width of the page fits
                // the screen.
                openpdf.getSettings().setLoadWithOverviewMode(true);
                openpdf.getSettings().setUseWideViewPort(true);
            }
        } else {
            // This applies the same handling as the workshop branch to the course item's detail
            // link.
            link = appManager.getResData().getCourses().get(AppManager.getInstance().getCourses_item_position()).getWorkshopDetailImage();
            if (link.contains(".pdf")) {
                openpdf.getSettings().setJavaScriptEnabled(true);
                link = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(link);
            } else {
                openpdf.getSettings().setLoadWithOverviewMode(true);
                openpdf.getSettings().setUseWideViewPort(true);
            }
        }

        // The link loaded is either the raw detail link or its viewer-wrapped form from the
        // branches above.
        openpdf.loadUrl(link);
        openpdf.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) { progressBar.setVisibility(View.GONE); }
        });

        homeicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WorkshopDetailActivity.this,MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });
        backicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WorkshopDetailActivity.this,NotificationsActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
