/*
 * Lists faculty members in a RecyclerView, one custom_committee_members_item row each, with name,
 * details, country and photo. A tap stores the row position on the shared AppManager instance. It
 * then swaps a new FacultyMemberDetailFragment into faculty_fragment_container and puts that
 * transaction on the back stack, so Back returns to the list. The transaction uses the fragment
 * manager of the activity that owns the row view. That activity must therefore be a
 * FragmentActivity whose layout has a faculty_fragment_container.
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
import com.selrezo.ECCC2018.fragments.FacultyMemberDetailFragment;
import com.selrezo.ECCC2018.models.FacultiesItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FacultyMembersAdapter extends RecyclerView.Adapter<FacultyMembersAdapter.FacultyMembersViewHolder> {

    Context context;

    List<FacultiesItem> dataList;

    public FacultyMembersAdapter(Context context, List<FacultiesItem> dataList) {
        this.context = context;
        this.dataList = dataList;

    }


    @Override
    public FacultyMembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_committee_members_item, parent, false);

        return new FacultyMembersViewHolder(view);
    }

    /**
     * The holder is final because the click listener below reads holder.itemView to reach the
     * hosting activity.
     */
    @Override
    public void onBindViewHolder(final FacultyMembersViewHolder holder, final int position) {


        holder.name.setText(dataList.get(position).getFullName());
        String details = dataList.get(position).getDetails();


        holder.description.setText(details);
        holder.country.setText(dataList.get(position).getCountry());
        // Prints each bound image URL and name to standard output, which Android routes to the
        // system log.
        System.out.println(" Image Url"+dataList.get(position).getImageUrl()+" Name="+dataList.get(position).getFullName());

        // A URL longer than eight characters is loaded over a colorPrimary placeholder. Anything
        // shorter shows default_avatar, which also gets the colorPrimary placeholder while it
        // loads.
        if (dataList.get(position).getImageUrl().length()>8) {

            Picasso.with(context).load(dataList.get(position).getImageUrl()).placeholder(R.color.colorPrimary).into(holder.image);
        }else {
            Picasso.with(context).load(R.drawable.default_avatar).placeholder(R.color.colorPrimary).into(holder.image);
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppManager.getInstance().setFacultyitem_position(position);

                // The cast needs the row's context to be a FragmentActivity and throws
                // ClassCastException otherwise. The new fragment gets no arguments, so the chosen
                // member is identified only by the stored position.
                FragmentTransaction transaction= ((FragmentActivity)holder.itemView.getContext()).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.faculty_fragment_container,new FacultyMemberDetailFragment());
                // The back stack entry is named "yes". Popping it reverses the replace and shows
                // the list again.
                transaction.addToBackStack("yes");

                transaction.commit();

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class FacultyMembersViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        LinearLayout nextBtn;
        TextView name, description, country;

        private FacultyMembersViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.committee_member_image);
            nextBtn = (LinearLayout) view.findViewById(R.id.llcommittee_member_detailopen);
            name = (TextView) view.findViewById(R.id.committee_member_name);
            description = (TextView) view.findViewById(R.id.committee_member_detail);
            country = (TextView) view.findViewById(R.id.committee_member_country);

        }

    }
}
