/*
 * Shows the document whose file path is stored in AppManager's Data as the Eccc entry. It loads
 * the document inside an embedded Google Docs viewer page in a WebView and hides the progress bar
 * once the page finishes loading.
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
import com.selrezo.ECCC2018.models.Eccc;
import com.selrezo.ECCC2018.utils.AppManager;

public class ECC2019Fragment extends Fragment {

    Eccc eccc2019;
    AppManager appManager;
    WebView webView;
    ProgressBar progressBar;
    String link;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_ecc2019, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appManager =new AppManager(getActivity());
        webView = (WebView)view.findViewById(R.id.open_pdf_web_ecc2019);
        progressBar = (ProgressBar)view.findViewById(R.id.progressbar);

        // Requires AppManager's Data to hold an Eccc entry; its file path is the document address.
        eccc2019 =appManager.getResData().getEccc();

        // The viewer page runs scripts, so JavaScript is enabled; built-in zoom controls let the
        // user scale the document.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        link =eccc2019.getFilePath();
        // The file path is passed, encoded, as the viewer's url parameter.
        String http2 = "https://docs.google.com/gview?embedded=true&url="+Uri.encode(link);
        System.out.println("Open"+link);
        webView.loadUrl(http2);
        // The client keeps page loads inside this WebView. Its onPageFinished callback is the only
        // place the progress bar is hidden.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                progressBar.setVisibility(View.GONE);
            }
        });

    }


}
