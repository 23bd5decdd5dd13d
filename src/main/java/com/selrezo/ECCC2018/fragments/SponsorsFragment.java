/*
 * Fills a GridView with sponsor entries from the response data and opens a sponsor's website in
 * another app when it is tapped. The sponsors are copied into a MediaPartnersItem list so the
 * shared adapter can show them. The tap handler reads that same list.
 */
package com.selrezo.ECCC2018.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.MediaPartnerslistAdapter;
import com.selrezo.ECCC2018.models.MediaPartnersItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows sponsors in a grid, as MediaPartnerFragment shows media partners. Tapping a sponsor opens
 * its website URL with ACTION_VIEW.
 */
public class SponsorsFragment extends Fragment {

    AppManager appManager;
    GridView sponsors_gv;
    MediaPartnerslistAdapter sponsorsAdapter;
    List<MediaPartnersItem> sponsorsItemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sponsors, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        sponsors_gv = (GridView) view.findViewById(R.id.sponsors_gv);
        // A SponsorsItem is a MediaPartnersItem, so the media partner grid adapter shows them.
        sponsorsItemList = new ArrayList<MediaPartnersItem>(appManager.getResData().getSponsorCategories());

        // The adapter and the click listener share sponsorsItemList, so grid position i is always
        // entry i of that list.
        sponsorsAdapter = new MediaPartnerslistAdapter(getActivity(), sponsorsItemList);
        sponsors_gv.setAdapter(sponsorsAdapter);
        sponsors_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(sponsorsItemList.get(i).getWebsiteUrl()));
                // The system resolves ACTION_VIEW for this URI. If no installed app accepts it,
                // startActivity throws ActivityNotFoundException, and the catch shows a toast
                // instead of ending the app.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "No app found to open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
