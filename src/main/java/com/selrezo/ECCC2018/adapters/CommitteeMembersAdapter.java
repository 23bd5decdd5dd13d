/*
 * Lists the members of a committee with name, biography, country and photo, and swaps in a detail
 * fragment when a member is tapped. The tapped position is stored on the shared AppManager
 * instance. A CommitteeMemberDetailFragment then replaces whatever is in the hosting activity's
 * committee_fragment_container, on the back stack so that back restores the earlier content.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.CommitteeMemberDetailFragment;
import com.selrezo.ECCC2018.models.CommitteesItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommitteeMembersAdapter extends RecyclerView.Adapter<CommitteeMembersAdapter.CommiteeMembersViewHolder> {
    Context context;
    List<CommitteesItem> dataList;

    public CommitteeMembersAdapter(Context context, List<CommitteesItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public CommiteeMembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_committee_members_item, parent, false);
        return new CommiteeMembersViewHolder(view);
    }

    /**
     * holder and position are final so the click listener can use them.
     */
    @Override
    public void onBindViewHolder(final CommiteeMembersViewHolder holder, final int position) {
        holder.name.setText(dataList.get(position).getFullName());
        String description = dataList.get(position).getBiography();
        holder.description.setText(description);
        holder.country.setText(dataList.get(position).getCountry());
        System.out.println(" Image Url" + dataList.get(position).getImageUrl() + " Name=" + dataList.get(position).getFullName());
        // A URL longer than one character is fetched, and shorter ones load default_avatar. Both
        // cases show the primary colour while loading.
        if (dataList.get(position).getImageUrl().length() > 1) {
            Picasso.with(context).load(dataList.get(position).getImageUrl()).placeholder(R.color.colorPrimary).into(holder.image);
        } else {
            Picasso.with(context).load(R.drawable.default_avatar).placeholder(R.color.colorPrimary).into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is stored before the fragment is created, so it is already set when
                // the transaction runs.
                AppManager.getInstance().setCommitiePosition(position);
                // This cast needs the item view's context to be a FragmentActivity, and that
                // activity's layout must contain committee_fragment_container.
                FragmentTransaction transaction = ((FragmentActivity) holder.itemView.getContext())
                        .getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.committee_fragment_container, new CommitteeMemberDetailFragment());
                // The back-stack entry lets the back key pop the detail fragment and bring back
                // the container's previous content.
                transaction.addToBackStack("yes");
                transaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The holder looks up its five views once per inflated row.
     */
    public static class CommiteeMembersViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout nextBtn;
        TextView name, description,country;

        private CommiteeMembersViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.committee_member_image);
            nextBtn = itemView.findViewById(R.id.llcommittee_member_detailopen);
            name = itemView.findViewById(R.id.committee_member_name);

            description = itemView.findViewById(R.id.committee_member_detail);
            country=itemView.findViewById(R.id.committee_member_country);
        }
    }
}
