/*
 * Lists committee categories with a title and an image, and opens CommitteeDetailActivity for the
 * tapped category. The selection travels through the shared AppManager instance rather than the
 * intent. The click stores the row's position and title there and starts the activity with no
 * extras.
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
import com.selrezo.ECCC2018.activities.CommitteeDetailActivity;
import com.selrezo.ECCC2018.models.CommitteeCategoriesItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommiteeslistAdapter extends RecyclerView.Adapter<CommiteeslistAdapter.CommiteesViewHolder> {
    Context context;
    List<CommitteeCategoriesItem> dataList;

    /**
     * The list is kept by reference, and both the item count and every bind read it directly.
     */
    public CommiteeslistAdapter(Context context, List<CommitteeCategoriesItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public CommiteesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_committee_item, parent, false);
        return new CommiteesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommiteesViewHolder holder, final int position) {
        holder.title.setText(dataList.get(position).getTitle());
        // An image URL of one character or fewer counts as absent and loads the bundled
        // default_avatar. Anything longer is fetched, with that avatar shown as the placeholder.
        if (dataList.get(position).getImageUrl().length() > 1) {
            Picasso.with(context).load(dataList.get(position).getImageUrl()).placeholder(R.drawable.default_avatar).into(holder.image);
        } else {
            Picasso.with(context).load(R.drawable.default_avatar).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position and title are stored before startActivity, so both are already set when
                // the next activity is created.
                AppManager.getInstance().setCommitie_catagory_position(position);
                AppManager.getInstance().setTitle(dataList.get(position).getTitle());
                Intent intent = new Intent(context, CommitteeDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The holder looks up its three views once per inflated row.
     */
    static class CommiteesViewHolder extends RecyclerView.ViewHolder {
        ImageView image, nextBtn;
        TextView title;

        private CommiteesViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.committee_image);
            nextBtn = itemView.findViewById(R.id.committee_next);
            title = itemView.findViewById(R.id.tv_committee_text);
        }
    }
}
