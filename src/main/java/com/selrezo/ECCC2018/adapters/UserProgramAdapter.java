/*
 * Groups the user's program entries by faculty member: each ProgramitemConf is one section, and
 * its faculty's program list supplies the rows. Every row repeats the faculty name, description
 * and photo, with the hall and time of the program at relativePosition. Header and footer bindings
 * are empty. Tapping a row stores only the section index on the AppManager singleton and opens
 * DetailsFragment in aue_frame with flag "user"; the tapped program's position is not stored.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.DetailsFragment;
import com.selrezo.ECCC2018.models.FacultyProgram;
import com.selrezo.ECCC2018.models.ProgramitemConf;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserProgramAdapter extends SectionedRecyclerViewAdapter<UserProgramAdapter.MyViewHolder> {

    private Context context;
    private List<ProgramitemConf> dataList;

    private FragmentManager manager;

    public UserProgramAdapter(Context context, List<ProgramitemConf> dataList, FragmentManager manager) {
        this.context = context;
        this.dataList = dataList;

        this.manager = manager;
    }

    @Override
    public int getSectionCount() {
        // One section per entry, so an empty list shows nothing.
        return dataList.size();
    }

    @Override
    public int getItemCount(int section) {
        // The size of that faculty's program list: a faculty with 3 programs gives 3 rows in its
        // section.
        return dataList.get(section).getFaculty().getPrograms().size();
    }

    @Override
    public void onBindHeaderViewHolder(MyViewHolder holder, int section, boolean expanded) {
    }

    @Override
    public void onBindFooterViewHolder(MyViewHolder holder, int section) {
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int section, final int relativePosition, int absolutePosition) {

        // Name and description come from the section's faculty, so they are the same on every row
        // of that section.
        holder.name.setText(dataList.get(section).getFaculty().getFullName());
        holder.desc.setText(dataList.get(section).getFaculty().getDescription());
        holder.hallName.setText(dataList.get(section).getFaculty().getPrograms().get(relativePosition).getHall().getTitle());
        // Hall and time are the only fields taken from the program at relativePosition, shown as
        // "from-to".
        holder.time.setText(dataList.get(section).getFaculty().getPrograms().get(relativePosition).getFromTime() + "-" + dataList.get(section).getFaculty().getPrograms().get(relativePosition).getToTime());

        String imgUrl = dataList.get(section).getFaculty().getImageUrl();

        Picasso.with(context).load(imgUrl).placeholder(R.drawable.default_avatar).into(holder.picture);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the section index is saved; relativePosition is not kept.
                AppManager.getInstance().setUserProgramIndex(section);

                Bundle bundle = new Bundle();
                bundle.putString("flag", "user");

                DetailsFragment detailsFragment = new DetailsFragment();
                detailsFragment.setArguments(bundle);

                manager.beginTransaction().replace(R.id.aue_frame, detailsFragment).addToBackStack("detail").commit();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // VIEW_TYPE_ITEM comes from the sectioned adapter base class.
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.section_child_item, parent, false);

        } else {
            // Every view type other than VIEW_TYPE_ITEM, including headers and footers, gets the
            // header layout.
            view = LayoutInflater.from(context).inflate(R.layout.user_program_header_item, parent, false);

        }

        return new MyViewHolder(view);
    }

    /**
     * A single holder for both layouts; it looks up the child-row ids whatever the layout, and the
     * empty header binding touches none of them.
     */
    public static class MyViewHolder extends SectionedViewHolder {

        TextView name, desc, hallName, time;
        ImageView picture;

        public MyViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.sci_name);
            desc = (TextView) itemView.findViewById(R.id.sci_desc);
            hallName = (TextView) itemView.findViewById(R.id.sci_hall_name);
            time = (TextView) itemView.findViewById(R.id.sci_time);
            picture = (ImageView) itemView.findViewById(R.id.sci_image);
        }
    }
}
