/*
 * Builds a fixed three-row menu for the user's own items: Programs, Faculty and Exhibitors, in
 * that order. Rows are labelled by position in onBindViewHolder, and the click handler branches on
 * the same positions. Each branch first checks that the matching list in appManager's user-conf
 * data is not null, and shows a "No data available" toast when it is. Programs and Exhibitors
 * replace the aue_frame container with a fragment, while Faculty starts FacultyDetailActivity;
 * Faculty and Exhibitors pass "user" under the key "flag".
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.activities.FacultyDetailActivity;
import com.selrezo.ECCC2018.fragments.ExhibitorsFragment;
import com.selrezo.ECCC2018.fragments.UserProgramFragment;
import com.selrezo.ECCC2018.utils.AppManager;

public class UserEventsAdapter extends RecyclerView.Adapter<UserEventsAdapter.MyViewHolder> {

    private Context context;
    private FragmentManager manager;
    /**
     * Holds the most recent Exhibitors fragment and is reassigned on each such tap.
     */
    private Fragment fragment;

    private AppManager appManager;

    public UserEventsAdapter(Context context, FragmentManager manager) {
        this.context = context;
        this.manager = manager;

        // getResData() is called again on every tap rather than being cached here.
        appManager = new AppManager(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the layout params declared on the row's root element are not applied;
        // the other adapters pass parent with attachToRoot false.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_general_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Positions 0, 1 and 2 map to Programs, Faculty and Exhibitors; getItemCount keeps
        // positions within that range.
        if (position == 0) {

            holder.title.setText("Programs");

            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.programhome));

        } else if (position == 1) {

            holder.title.setText("Faculty");

            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.faculty_home));

        } else if (position == 2) {

            holder.title.setText("Exhibitors");

            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.exhibitors_home));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same position mapping as the labels above, so the two must be changed
                // together when reordering rows.
                if (position == 0) {

                    // Only null blocks navigation: an empty but non-null list still opens the
                    // fragment.
                    if (appManager.getResData().getUserConf().getPrograms() == null) {

                        Toast.makeText(context, "No data available ", Toast.LENGTH_SHORT).show();
                    } else {
                        UserProgramFragment userProgramFragment = new UserProgramFragment();
                        loadUserEventFragment(userProgramFragment);
                    }

                } else if (position == 1) {

                    if (appManager.getResData().getUserConf().getFaculty() == null) {
                        Toast.makeText(context, "No data available ", Toast.LENGTH_SHORT).show();
                    } else {

                        // Faculty opens an activity rather than a fragment, so no entry is added
                        // to this manager's back stack.
                        Intent intent = new Intent(context, FacultyDetailActivity.class);
                        intent.putExtra("flag", "user");
                        context.startActivity(intent);
                    }

                } else if (position == 2) {

                    if (appManager.getResData().getUserConf().getExhibitors() == null) {
                        Toast.makeText(context, "No data available ", Toast.LENGTH_SHORT).show();
                    } else {

                        // The flag travels as a fragment argument here, where Faculty sends it as
                        // an intent extra under the same key.
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "user");
                        fragment = new ExhibitorsFragment();
                        fragment.setArguments(bundle);
                        loadUserEventFragment(fragment);
                    }
                }
            }
        });
    }

    /**
     * Used by both Programs and Exhibitors; the back stack entry named "fragment" lets Back return
     * to this menu.
     */
    private void loadUserEventFragment(Fragment fragment) {
        manager.beginTransaction().replace(R.id.aue_frame, fragment).addToBackStack("fragment").commit();
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows, matching the positions handled in onBindViewHolder.
        return 3;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.rc_gen_image);
            title = (TextView) itemView.findViewById(R.id.rc_gen_text);
        }
    }
}
