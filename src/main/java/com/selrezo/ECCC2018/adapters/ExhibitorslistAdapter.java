/*
 * Lists exhibitors in a RecyclerView, showing each exhibitor's name, location name and logo from
 * the custom_exhibitors_item layout. Binding fills a recycled holder from the item at the given
 * position. A tap stores that position on the shared AppManager instance, sets the shared title to
 * a single space and starts ExhibitorsDetailActivity. That intent carries no extras.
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
import com.selrezo.ECCC2018.activities.ExhibitorsDetailActivity;
import com.selrezo.ECCC2018.models.ExhibitorsItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExhibitorslistAdapter extends RecyclerView.Adapter<ExhibitorslistAdapter.ExhibitorsViewHolder> {

    Context context;
    List<ExhibitorsItem> dataList;


    public ExhibitorslistAdapter(Context context, List<ExhibitorsItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ExhibitorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.custom_exhibitors_item,parent,false);
        return new ExhibitorsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExhibitorsViewHolder holder, final int position) {

        holder.title.setText(dataList.get(position).getName());
        // The location name is shown in the view with the no_of_exhibitors id.
        holder.no_of_exhibitors.setText(dataList.get(position).getLocationName());

        // Any URL longer than one character is loaded, with default_avatar as the placeholder. An
        // empty or one-character string shows default_avatar directly. Here the cutoff is one
        // character, where the course, faculty, library and map adapters use eight.
        if (dataList.get(position).getImageUrl().length()>1) {
            Picasso.with(context).load(dataList.get(position).getImageUrl()).placeholder(R.drawable.default_avatar).into(holder.image);

        }else {
            Picasso.with(context).load(R.drawable.default_avatar).into(holder.image);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppManager.getInstance().setExhibitorposition(position);
                // Setting the title to a single space overwrites any title an earlier list tap
                // stored, such as a course or category name.
                AppManager.getInstance().setTitle(" ");

                Intent intent=new Intent(context, ExhibitorsDetailActivity.class);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the logo, the arrow image and the two text views of one row. The layout ids are
     * shared with the committee-style rows.
     */
    public static class ExhibitorsViewHolder extends RecyclerView.ViewHolder{

        ImageView image, nextBtn;
        TextView  title, no_of_exhibitors;

        private ExhibitorsViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.committee_image);
            nextBtn = (ImageView) view.findViewById(R.id.committee_next);
            title=(TextView) view.findViewById(R.id.tv_committee_text);
            no_of_exhibitors=(TextView)view.findViewById(R.id.no_of_exhibitors);
        }

    }

}
