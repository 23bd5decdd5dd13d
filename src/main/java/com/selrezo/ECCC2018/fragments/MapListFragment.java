/*
 * Lists the map entries from the loaded response data in a vertical RecyclerView. The adapter gets
 * the same getMapListing() list that LocationFragment indexes with the singleton's map position,
 * so a position in this list names the same entry there.
 */
package com.selrezo.ECCC2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.MaplistingAdapter;
import com.selrezo.ECCC2018.models.MapListingItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

public class MapListFragment extends Fragment {
    RecyclerView maps_rv;
    MaplistingAdapter maplistingAdapter;
    AppManager appManager;
    List<MapListingItem> mapListingItemList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        maps_rv = (RecyclerView) view.findViewById(R.id.maps_rv);
        mapListingItemList = appManager.getResData().getMapListing();
        /////setting adapter to recyclerview
        maplistingAdapter = new MaplistingAdapter(getActivity(), mapListingItemList,getFragmentManager());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        maps_rv.setLayoutManager(mLayoutManager);
        maps_rv.setItemAnimator(new DefaultItemAnimator());
        maps_rv.setAdapter(maplistingAdapter);

    }
}
