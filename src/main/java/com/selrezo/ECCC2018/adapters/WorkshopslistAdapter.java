/*
 * Lists workshops in a RecyclerView, binding each WorkshopsItem's name, day, hall title and image
 * into a custom_workshop_item row. Images are loaded through Picasso with the same length test
 * that WelcomeMsgListAdapter uses. Tapping a row stores its index and the workshop name in the
 * AppManager singleton, then opens WorkshopDetailActivity with the extra "flag" set to "work".
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.activities.WorkshopDetailActivity;
import com.selrezo.ECCC2018.models.WorkshopsItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WorkshopslistAdapter extends RecyclerView.Adapter<WorkshopslistAdapter.WorkViewHolder> {

    List<WorkshopsItem> dataList;
    Context context;


    public WorkshopslistAdapter(Context context, List<WorkshopsItem> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_workshop_item, parent, false);
        WorkViewHolder viewHolder = new WorkViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, final int position) {

        holder.name.setText(dataList.get(position).getName());
        holder.date.setText(dataList.get(position).getDay());
        // getHall must return a non-null hall for every item, because its title is shown as the
        // place.
        holder.place.setText(dataList.get(position).getHall().getTitle());
        // A URL of eight characters or fewer, such as an empty string, shows only the default
        // avatar. Anything longer is fetched, with that avatar as the placeholder.
        if (dataList.get(position).getImageUrl().length() > 8) {
            Picasso.with(context).load(dataList.get(position).getImageUrl())
                    .placeholder(R.drawable.default_avatar).into(holder.image);

        } else {

            Picasso.with(context).load(R.drawable.default_avatar).into(holder.image);
        }


        // The listener is set on each bind, so position refers to the row as it is bound now. Both
        // AppManager values are written before startActivity runs.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().setWorkshop_item_position(position);
                AppManager.getInstance().setTitle(dataList.get(position).getName());
                Intent intent = new Intent(context, WorkshopDetailActivity.class);
                intent.putExtra("flag", "work");
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's views. nextBtn is looked up by the committee_next id, which must also exist
     * in custom_workshop_item, or findViewById returns null.
     */
    public static class WorkViewHolder extends RecyclerView.ViewHolder {

        TextView name, date,place;

        ImageView image, nextBtn;

        private WorkViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.workshop_image);
            nextBtn = (ImageView) itemView.findViewById(R.id.committee_next);
            name = (TextView) itemView.findViewById(R.id.workshop_name);
            date=(TextView)itemView.findViewById(R.id.workshop_time);
            place=(TextView)itemView.findViewById(R.id.workshop_place);
        }
    }
}
