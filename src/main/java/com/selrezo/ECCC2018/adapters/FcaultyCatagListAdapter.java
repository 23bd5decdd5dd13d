/*
 * Lists faculty categories in a RecyclerView, one custom_committee_item row per
 * FacultyCategoriesItem, with its title and image. A tap stores the row position and the category
 * title on the shared AppManager instance. It then starts FacultyDetailActivity with the flag
 * "notUser". The category itself travels through the stored values, not through intent extras.
 * Binding reads the caller's list directly, so the row count follows that list.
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
import com.selrezo.ECCC2018.activities.FacultyDetailActivity;
import com.selrezo.ECCC2018.models.FacultyCategoriesItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FcaultyCatagListAdapter extends RecyclerView.Adapter<FcaultyCatagListAdapter.FacultyCatgViewHolder> {

    Context context;
    List<FacultyCategoriesItem> dataList;

    public FcaultyCatagListAdapter(Context context, List<FacultyCategoriesItem> dataList) {
        this.context = context;
        this.dataList = dataList;

    }


    @Override
    public FacultyCatgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_committee_item,parent,false);

        return new FacultyCatgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FacultyCatgViewHolder holder, final int position) {


      holder.title.setText(dataList.get(position).getTitle());


        // A URL of nine or more characters is loaded with default_avatar as the placeholder. Eight
        // characters or fewer, an empty string included, shows default_avatar directly.
        if (dataList.get(position).getImageUrl().length()>8) {

            Picasso.with(context).load(dataList.get(position).getImageUrl()).placeholder(R.drawable.default_avatar).into(holder.image);

        }else {
            Picasso.with(context).load(R.drawable.default_avatar).into(holder.image);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both values are stored before startActivity, so FacultyDetailActivity starts
                // with the position and title already set.
                AppManager.getInstance().setFaculty_catag_position(position);
                AppManager.getInstance().setTitle(dataList.get(position).getTitle());

                Intent intent = new Intent(context, FacultyDetailActivity.class);
                intent.putExtra("flag","notUser");

                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Caches the image, arrow and title views of one custom_committee_item row. The same ids are
     * looked up by the library and map adapters.
     */
    public static class FacultyCatgViewHolder extends RecyclerView.ViewHolder {

        ImageView image, nextBtn;
        TextView  title;

        private FacultyCatgViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.committee_image);
            nextBtn = (ImageView) view.findViewById(R.id.committee_next);
            title=(TextView)view.findViewById(R.id.tv_committee_text);

        }

    }

}
