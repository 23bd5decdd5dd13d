/*
 * Shows the resource named by the "location" intent extra in a WebView, with a progress bar that
 * is hidden once the page finishes loading. A value containing ".pdf" is wrapped in an online
 * document viewer URL with JavaScript turned on. Any other value is loaded directly and scaled to
 * fit the screen. Header icons open notifications or the badge screen, and the back icon finishes.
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

public class MapShowActivity extends AppCompatActivity {

    ImageView backBtn, pdw_badge_login, pdw_mail;
    private ImageView homeicon;
    WebView openingmapweb;
    ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_show);

        backBtn = (ImageView) findViewById(R.id.pdw_back);
        homeicon = (ImageView) findViewById(R.id.pdw_home);
        pdw_mail = (ImageView) findViewById(R.id.pdw_mail);
        pdw_badge_login = (ImageView) findViewById(R.id.pdw_badge_login);
        openingmapweb = (WebView) findViewById(R.id.map_webview);


        progressbar = (ProgressBar) findViewById(R.id.progressbar);



        String mapnumber = getIntent().getStringExtra("location");

        pdw_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MapShowActivity.this, NotificationsActivity.class));
            }
        });

        pdw_badge_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MapShowActivity.this, MyBadgeActivity.class));
            }
        });


        if (mapnumber != null) {
            if (mapnumber.contains(".pdf")) {
                // PDFs are shown through the Google Docs viewer
                openingmapweb.getSettings().setJavaScriptEnabled(true);
                // Uri.encode escapes the PDF address so its own "?" and "&" characters stay inside
                // the url parameter; for example, a.pdf?x=1&y=2 is passed on as one encoded value.
                mapnumber = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(mapnumber);
            } else {
                // Overview mode with a wide viewport zooms out so a page wider than the screen
                // fits its width.
                openingmapweb.getSettings().setLoadWithOverviewMode(true);
                openingmapweb.getSettings().setUseWideViewPort(true);
            }
        }

        openingmapweb.loadUrl(mapnumber);
        // Setting a WebViewClient keeps link navigation inside this WebView, and its
        // onPageFinished hides the spinner.
        openingmapweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {


                progressbar.setVisibility(View.GONE);
            }
        });


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the screen directly rather than stepping back through the WebView's page
                // history.
                finish();

            }
        });
    }
}
