/*
 * Lists library entries in a RecyclerView using the shared custom_committee_item row, showing each
 * entry's name and image. Unlike the other list adapters here, a tap stores nothing on a shared
 * object. Instead it builds an ACTION_VIEW intent from the entry's website string, and the system
 * picks an installed app to open it.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.LibraryItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LibraryListAdapter extends RecyclerView.Adapter<LibraryListAdapter.libraryViewHolder> {

    Context context;
    List<LibraryItem> dataList;

    public LibraryListAdapter(Context context, List<LibraryItem> dataList) {
        this.context = context;
        this.dataList = dataList;

    }


    @Override
    public libraryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_committee_item,parent,false);

        return new libraryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(libraryViewHolder holder, final int position) {

        holder.title.setText(dataList.get(position).getName());


        // A URL of nine or more characters is loaded with default_avatar as the placeholder. Eight
        // characters or fewer shows default_avatar directly.
        if (dataList.get(position).getImageUrl().length()>8) {

            Picasso.with(context).load(dataList.get(position).getImageUrl()).placeholder(R.drawable.default_avatar).into(holder.image);

        }else {
            Picasso.with(context).load(R.drawable.default_avatar).into(holder.image);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The website string is parsed as-is. If no app can handle the resulting URI, a
                // toast says so.
                String url =  dataList.get(position).getWebsite();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // Catching ActivityNotFoundException keeps a link no app can open from ending the
                // app with an uncaught exception.
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app found to open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Caches the image, arrow and title views of one row so binding only sets their contents.
     */
    public static class libraryViewHolder extends RecyclerView.ViewHolder {

        ImageView image, nextBtn;
        TextView  title;

        private libraryViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.committee_image);
            nextBtn = (ImageView) view.findViewById(R.id.committee_next);
            title=(TextView) view.findViewById(R.id.tv_committee_text);

        }

    }


}
