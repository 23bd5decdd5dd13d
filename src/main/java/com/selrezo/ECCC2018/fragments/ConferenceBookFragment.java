/*
 * Shows the conference book inside a WebView. It reads the file path from the cached response data
 * and loads the file through the Google Docs embedded viewer. JavaScript is enabled for the
 * viewer, and built-in zoom controls are turned on. A WebViewClient hides the progress bar once
 * the page has finished loading.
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

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.ConferenceBook;
import com.selrezo.ECCC2018.utils.AppManager;

public class ConferenceBookFragment extends Fragment {
    AppManager appManager;
    ConferenceBook conferenceBook;
    WebView open_conference_book;
    ProgressBar progressBar;

    public ConferenceBookFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_conference_book, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appManager=new AppManager(getActivity());
        open_conference_book=view.findViewById(R.id.open_conference_book);
        progressBar=view.findViewById(R.id.progressbar);
        conferenceBook=appManager.getResData().getConferenceBook();
        open_conference_book.getSettings().setJavaScriptEnabled(true);
        open_conference_book.getSettings().setBuiltInZoomControls(true);
        // Uri.encode escapes characters such as ? and & in the path, so they cannot break the
        // viewer's own query string.
        String filePath=conferenceBook.getFilePath();
        // The document is shown through the Google Docs embedded viewer, its path encoded as the
        // viewer's url parameter
        String url="https://docs.google.com/gview?embedded=true&url="+Uri.encode(filePath);
        System.out.println("Open"+filePath);
        open_conference_book.loadUrl(url);

        // onPageFinished can fire for every page load, but the bar is only ever hidden and never
        // shown again.
        open_conference_book.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView web, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
