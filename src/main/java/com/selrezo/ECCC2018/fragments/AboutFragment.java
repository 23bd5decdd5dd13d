/*
 * Shows the about-and-contact text, taken from the data held by AppManager, in a justified text
 * view once the fragment's view exists.
 */
package com.selrezo.ECCC2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.utils.AppManager;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class AboutFragment extends Fragment {


    JustifiedTextView about;
    AppManager appManager;
    String aboutus_text;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new AppManager built on the activity supplies the resource data. getAboutNContact must
        // not return null for the text lookup to work.
        appManager = new AppManager(getActivity());
        about = (JustifiedTextView) view.findViewById(R.id.about_contact_text);
        aboutus_text = appManager.getResData().getAboutNContact().getTextValue();
        // Text that trims to one character or fewer, such as "A" or only spaces, is replaced by a
        // single space.
        if (aboutus_text.trim().length() > 1) {
            about.setText(aboutus_text);
        } else {
            about.setText(" ");
        }


    }
}
