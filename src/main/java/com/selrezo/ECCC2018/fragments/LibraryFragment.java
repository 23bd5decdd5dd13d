/*
 * Lists the library entries from the loaded response data in a vertical RecyclerView. It uses the
 * same setup as the faculty and map lists: an adapter over the list, a LinearLayoutManager and the
 * default item animator.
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
import com.selrezo.ECCC2018.adapters.LibraryListAdapter;
import com.selrezo.ECCC2018.models.LibraryItem;
import com.selrezo.ECCC2018.utils.AppManager;

import java.util.List;

public class LibraryFragment extends Fragment {
    RecyclerView library_rv;
    LibraryListAdapter libraryListAdapter;
    AppManager appManager;
    List<LibraryItem> libraryItemList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_library, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        library_rv = (RecyclerView) view.findViewById(R.id.library_rv);
        // getLibrary() is handed straight to the adapter, and this fragment keeps the same
        // reference without changing it.
        libraryItemList = appManager.getResData().getLibrary();
        /////setting adapter to recyclerview
        libraryListAdapter = new LibraryListAdapter(getActivity(), libraryItemList);
        // The layout manager is given the application context, while the adapter above receives
        // the activity itself.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        library_rv.setLayoutManager(mLayoutManager);
        library_rv.setItemAnimator(new DefaultItemAnimator());
        library_rv.setAdapter(libraryListAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
