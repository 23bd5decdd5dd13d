/*
 * Lists map locations in a RecyclerView, showing each item's name and image, and opens a
 * LocationFragment when a row is tapped. The caller supplies the FragmentManager at construction.
 * Each tap stores the row position on the shared AppManager instance, then replaces the contents
 * of map_fragment with a new LocationFragment and puts that change on the back stack as "hall".
 * The layout managed by that FragmentManager must therefore contain a view with the map_fragment
 * id.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.LocationFragment;
import com.selrezo.ECCC2018.models.MapListingItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MaplistingAdapter extends RecyclerView.Adapter<MaplistingAdapter.MapsViewHolder> {

    Context context;
    List<MapListingItem> dataList;
    /**
     * Supplied by the caller and read only in the click handler, so the caller decides which
     * fragment manager performs the swap.
     */
    FragmentManager manager;

    public MaplistingAdapter(Context context, List<MapListingItem> dataList, FragmentManager manager) {
        this.context = context;
        this.dataList = dataList;
        this.manager = manager;
    }

    @Override
    public MapsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_committee_item,parent,false);

        return new MapsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MapsViewHolder holder, final int position) {

        holder.title.setText(dataList.get(position).getName());


        // A value from getImage longer than eight characters is loaded with default_avatar as the
        // placeholder. Shorter strings show default_avatar directly.
        if (dataList.get(position).getImage().length()>8) {

            Picasso.with(context).load(dataList.get(position).getImage()).placeholder(R.drawable.default_avatar).into(holder.image);

        }else {
            Picasso.with(context).load(R.drawable.default_avatar).into(holder.image);


        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is stored before the transaction is committed, so it is set before
                // the new LocationFragment is attached.
                AppManager.getInstance().setMapposition(position);

                LocationFragment fragment=new LocationFragment();

                manager.beginTransaction().replace(R.id.map_fragment,fragment).addToBackStack("hall").commit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MapsViewHolder extends RecyclerView.ViewHolder {

        ImageView image, nextBtn;
        TextView  title;

        private MapsViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.committee_image);
            nextBtn = (ImageView) view.findViewById(R.id.committee_next);
            title=(TextView)view.findViewById(R.id.tv_committee_text);

        }

    }
}
