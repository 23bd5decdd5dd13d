/*
 * Shows welcome messages in a RecyclerView, with one row for each WelcomeMessageItem in the list
 * passed to the constructor. Each bound row fills two text views and an image loaded with Picasso.
 * A tap stores the row's index in the AppManager singleton and then starts WelcomeDetail. The
 * adapter keeps a reference to the caller's list, so later changes to that list show only after
 * the adapter is notified.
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
import com.selrezo.ECCC2018.activities.WelcomeDetail;
import com.selrezo.ECCC2018.models.WelcomeMessageItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WelcomeMsgListAdapter extends RecyclerView.Adapter<WelcomeMsgListAdapter.WelcomeMsgViewHolder> {

    List<WelcomeMessageItem> dataList;
    Context context;


    public WelcomeMsgListAdapter(Context context, List<WelcomeMessageItem> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public WelcomeMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the custom_exhibitors_item layout. Inflating with attachToRoot false lets
        // RecyclerView attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_exhibitors_item, parent, false);
        WelcomeMsgViewHolder viewHolder = new WelcomeMsgViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WelcomeMsgViewHolder holder, final int position) {

        holder.title.setText(dataList.get(position).getName());
        // Appending an empty string makes the value a String, so setText takes it as text even if
        // getTitle returns a number, which would otherwise be read as a resource id.
        holder.no_of_exhibitors.setText(dataList.get(position).getTitle()+"");

        // A URL of eight characters or fewer, including an empty one, shows only the bundled
        // default avatar. A longer URL is fetched, with that avatar shown as a placeholder until
        // the image arrives.
        if (dataList.get(position).getImageUrl().length() > 8) {

            Picasso.with(context).load(dataList.get(position).getImageUrl())
                    .placeholder(R.drawable.default_avatar).into(holder.image);

        } else {

            Picasso.with(context).load(R.drawable.default_avatar).into(holder.image);
        }




        // The listener is set again on every bind, so the captured position is the row's position
        // at this bind. The index and a single-space title are written to AppManager before the
        // activity starts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().setWelcomeposition(position);
                AppManager.getInstance().setTitle(" ");

                Intent intent = new Intent(context, WelcomeDetail.class);

                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's views, found once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class WelcomeMsgViewHolder extends RecyclerView.ViewHolder {

        TextView title, no_of_exhibitors;

        ImageView image, nextBtn;

        private WelcomeMsgViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.committee_image);
            nextBtn = (ImageView) itemView.findViewById(R.id.committee_next);
            title = (TextView) itemView.findViewById(R.id.tv_committee_text);
            no_of_exhibitors = (TextView) itemView.findViewById(R.id.no_of_exhibitors);
        }
    }
}
