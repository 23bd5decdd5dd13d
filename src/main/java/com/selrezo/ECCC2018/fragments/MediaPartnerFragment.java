/*
 * Shows media partners in a grid and opens a partner's website when its cell is tapped. The
 * adapter and the click handler share mediaPartnersItemList, so the clicked position indexes the
 * item drawn in that cell.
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

import java.util.List;

public class MediaPartnerFragment extends Fragment {

    AppManager appManager;
    GridView media_partner_gv;
    MediaPartnerslistAdapter mediaPartnerslistAdapter;
    List<MediaPartnersItem> mediaPartnersItemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_media_partner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        media_partner_gv = (GridView) view.findViewById(R.id.media_partner_gv);
        // Kept in a field because the click listener reads it again later, at tap time.
        mediaPartnersItemList = appManager.getResData().getMediaPartners();

        mediaPartnerslistAdapter = new MediaPartnerslistAdapter(getActivity(), mediaPartnersItemList);
        media_partner_gv.setAdapter(mediaPartnerslistAdapter);
        media_partner_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap on the third cell gives i = 2, so the link opened is getWebsiteUrl() of
                // mediaPartnersItemList.get(2).
                String url = mediaPartnersItemList.get(i).getWebsiteUrl();
                // ACTION_VIEW hands the URI to whichever installed app handles it. If no app can,
                // a toast says so.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Without this catch, the ActivityNotFoundException would propagate out of the
                // click handler and end the app instead of showing a message.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "No app found to open this link", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
