package com.selrezo.ECCC2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.utils.AppManager;

/**
 * One page of MyPicsActivity's frame pager. The "image" argument (0 to 5) picks frame 1 to 6, and
 * the visible page stores its frame number for the capture.
 */
public class PicsFragment extends Fragment {

    private static final int[] frames = {R.drawable.backgrand1, R.drawable.backgrand2, R.drawable.backgrand3,
            R.drawable.backgrand4, R.drawable.backgrand5, R.drawable.backgrand6};

    ImageView pics_image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pics, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pics_image = (ImageView) view.findViewById(R.id.pics_image);
        pics_image.setImageResource(frames[getArguments().getInt("image")]);
    }

    /**
     * The pager calls this with true for the page it shows. MyPicsActivity reads the frame number
     * 1 to 6, so the index is stored plus one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AppManager.getInstance().setImageFramePosition(getArguments().getInt("image") + 1);
        }
    }
}
