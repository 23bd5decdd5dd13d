/*
 * Lists courses in a RecyclerView using the custom_workshop_item layout, showing each course's
 * name, day, hall title and image. A tap stores the row position and the course name on the shared
 * AppManager instance, then starts WorkshopDetailActivity with the flag "Course". The intent
 * carries no course data, so the chosen course is identified only by the stored position. The
 * adapter holds a reference to the caller's list, not a copy.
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
import com.selrezo.ECCC2018.models.CoursesItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CourseslistAdapter extends RecyclerView.Adapter<CourseslistAdapter.CourseViewHolder> {

    Context context;
    List<CoursesItem> dataList;

    public CourseslistAdapter(Context context, List<CoursesItem> dataList) {
        this.context = context;
        this.dataList = dataList;

    }


    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_workshop_item,parent,false);

        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, final int position) {


        holder.name.setText(dataList.get(position).getName());
        holder.date.setText(dataList.get(position).getDay());

        holder.place.setText(dataList.get(position).getHall().getTitle());

        if (dataList.get(position).getImageUrl().length()>8) {

            Picasso.with(context).load(dataList.get(position).getImageUrl()).placeholder(R.drawable.default_avatar).into(holder.image);

        }else {
            Picasso.with(context).load(R.drawable.default_avatar).into(holder.image);

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position and title are stored before startActivity, so both are already set when
                // WorkshopDetailActivity is created.
                AppManager.getInstance().setCourses_item_position(position);

                AppManager.getInstance().setTitle(dataList.get(position).getName());

                Intent intent = new Intent(context, WorkshopDetailActivity.class);
                intent.putExtra("flag","Course");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Looks up the child views of one custom_workshop_item row once per inflated row, so binding
     * only sets their contents.
     */
    public static class CourseViewHolder extends RecyclerView.ViewHolder{

        ImageView image, nextBtn;
        TextView  name, date,place;

        private CourseViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.workshop_image);
            nextBtn = (ImageView) view.findViewById(R.id.committee_next);
            name=(TextView) view.findViewById(R.id.workshop_name);
            date=(TextView) view.findViewById(R.id.workshop_time);
            place=(TextView)view.findViewById(R.id.workshop_place);
        }

    }


}
