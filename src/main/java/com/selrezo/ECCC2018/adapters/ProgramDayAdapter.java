/*
 * Lists program days, each row showing an icon loaded by Picasso and the day's date text. Tapping
 * a row stores its position and a title on the AppManager singleton, then swaps a
 * ProgramHallFragment into the pdw_fragment container with a back stack entry. The title is read
 * from appManager's response data at the same index rather than from this adapter's list, so both
 * lists must share order and length.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.ProgramHallFragment;
import com.selrezo.ECCC2018.models.ProgramListingItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProgramDayAdapter extends RecyclerView.Adapter<ProgramDayAdapter.GenViewHolder> {

    Context context;
    List<ProgramListingItem> dataList;
    FragmentManager manager;
    AppManager appManager;

    public ProgramDayAdapter(Context context, List<ProgramListingItem> dataList, FragmentManager manager) {
        this.context = context;
        this.dataList = dataList;
        this.manager = manager;
        // A separate instance built from the context, used only to read response data for the
        // title, while the getInstance() singleton receives the selection.
        appManager = new AppManager(context);
    }

    @Override
    public GenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_general_item, parent, false);

        return new GenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenViewHolder holder, int position) {

        Picasso.with(context).load(dataList.get(position).getIcon()).into(holder.image);
        holder.title.setText(dataList.get(position).getDate());

        // Final copy so the anonymous listener can capture it; it holds the position the row had
        // when it was last bound.
        final int pos = position;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No arguments are given to the new fragment, so this singleton is the only
                // channel the shown code uses to pass the chosen day.
                AppManager.getInstance().setProgramListingPosition(pos);

                // Same index into getProgramListing(): tapping row 2 takes the title from that
                // listing's entry 2 via getDateO().
                AppManager.getInstance().setTitle(appManager.getResData().getProgramListing().get(pos).getDateO());

                ProgramHallFragment progFragment = new ProgramHallFragment();

                // The back stack entry lets Back return to this day list instead of leaving the
                // screen.
                manager.beginTransaction().replace(R.id.pdw_fragment, progFragment).addToBackStack("hall").commit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class GenViewHolder extends RecyclerView.ViewHolder {

        ImageView image, nextBtn;
        TextView title;

        private GenViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.rc_gen_image);
            nextBtn = (ImageView) itemView.findViewById(R.id.rc_gen_next);
            title = (TextView) itemView.findViewById(R.id.rc_gen_text);
        }
    }
}
