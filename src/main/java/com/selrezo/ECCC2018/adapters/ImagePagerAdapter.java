/*
 * Supplies a pager with six PicsFragment pages. Each page is created on request and receives its
 * page index, 0 through 5, under the "image" argument key.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selrezo.ECCC2018.fragments.PicsFragment;

public class ImagePagerAdapter extends FragmentPagerAdapter {

    public ImagePagerAdapter(FragmentManager fm, Context con) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position){

        Bundle data = new Bundle();
        data.putInt("image",position);
        PicsFragment fragment1 = new PicsFragment();
        fragment1.setArguments(data);
        return fragment1;

    }

    @Override
    public int getCount() {
        // The page count is fixed, so getItem is asked only for positions 0 to 5.
        return 6;
    }

}
