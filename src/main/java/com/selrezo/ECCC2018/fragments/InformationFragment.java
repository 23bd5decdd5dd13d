/*
 * Fills a justified text view with the information text from the loaded response data, and shows a
 * single space when no usable text is present.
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

public class InformationFragment extends Fragment {
    JustifiedTextView information_text;
    AppManager appManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        information_text = (JustifiedTextView) view.findViewById(R.id.information_text);
        // getResData() and getInformation() are dereferenced without checks, so both must be
        // present; only the final text value is checked for null.
        String json_information_text = appManager.getResData().getInformation().getTextValue();

        // Text is shown only if it is longer than one character after trimming, so null, '' and '
        // x  ' (trimmed to 'x', length 1) all take the else branch.
        if (json_information_text != null && json_information_text.trim().length() > 1) {
            information_text.setText(json_information_text);

        }else{
            information_text.setText(" ");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
