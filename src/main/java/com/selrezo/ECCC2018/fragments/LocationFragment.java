/*
 * Shows the location page for one map entry in a WebView inside MapActivity, which it casts
 * getActivity() to. The entry is the one at the AppManager singleton's map position within the
 * response data's map listing. PDF links go through the Google Docs viewer with JavaScript
 * enabled, and other links load in overview mode with a wide viewport. A progress bar stays
 * visible until a page finishes. The host's home icon is set with 0 when the view is built and
 * with View.GONE on detach.
 */
package com.selrezo.ECCC2018.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.activities.MapActivity;
import com.selrezo.ECCC2018.utils.AppManager;

public class LocationFragment extends Fragment {
    WebView location_webview;
    AppManager appManager;
    String link;
    ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MapActivity) getActivity()).setHomeIcon(0);
        return inflater.inflate(R.layout.fragment_location, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        location_webview = (WebView) view.findViewById(R.id.location_webview);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        // The map position must be a valid index into the same getMapListing() list that
        // MapListFragment shows.
        link=appManager.getResData().getMapListing().get(AppManager.getInstance().getMapposition()).getLocation();
        if(link!=null) {
            // PDFs are shown through the Google Docs viewer
            if (link.contains(".pdf")) {
                location_webview.getSettings().setJavaScriptEnabled(true);
                link = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(link);
            } else {
                location_webview.getSettings().setLoadWithOverviewMode(true);
                location_webview.getSettings().setUseWideViewPort(true);

            }
        } else {
            // With no location nothing loads, so the bar would never be hidden.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), " Location Not Found ", Toast.LENGTH_SHORT).show();
        }
        location_webview.loadUrl(link);

        location_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar once a page finishes loading; for PDFs, this happens when the
                // viewer page is done.
                progressBar.setVisibility(View.GONE);
            }
        });


    }


    @Override
    public void onDetach() {
        super.onDetach();
        ((MapActivity)getActivity()).setHomeIcon(View.GONE);
    }
}
