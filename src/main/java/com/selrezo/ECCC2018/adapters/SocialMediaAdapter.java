/*
 * Feeds the social media grid from a list of SocialMediaItem. It uses the same grid_image_item
 * cell as the media partner grid: name text plus an image loaded by Picasso. It keeps the given
 * list reference.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.SocialMediaItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid cells for the social media links: the network's image and name. The activity handles taps.
 */
public class SocialMediaAdapter extends BaseAdapter {

    Context context;
    List<SocialMediaItem> dataList;

    public SocialMediaAdapter(Context context, List<SocialMediaItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. A recycled one has its text and image replaced
        // below, so leftovers from another network's row never show.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_image_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.gi_image);
        TextView name = (TextView) convertView.findViewById(R.id.gi_name);

        name.setText(dataList.get(position).getName());
        // Image values of 8 characters or fewer skip the network and show the default avatar. A
        // 40-character URL, for example, is loaded with that avatar as the placeholder while it
        // downloads.
        if (dataList.get(position).getImageUrl().length() > 8) {
            Picasso.with(context).load(dataList.get(position).getImageUrl())
                    .placeholder(R.drawable.default_avatar).into(image);
        } else {
            Picasso.with(context).load(R.drawable.default_avatar).into(image);
        }

        return convertView;
    }
}
