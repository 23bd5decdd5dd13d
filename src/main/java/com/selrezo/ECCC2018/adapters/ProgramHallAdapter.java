/*
 * Lists halls with an image and a title. Tapping a row stores its position on the AppManager
 * singleton and replaces the pdw_fragment container with a ProgramSlotFragment, adding a back
 * stack entry named "hall". It uses the same row layout and ids as ProgramDayAdapter.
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
import com.selrezo.ECCC2018.fragments.ProgramSlotFragment;
import com.selrezo.ECCC2018.models.HallsItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProgramHallAdapter extends RecyclerView.Adapter<ProgramHallAdapter.HallViewHolder> {

    Context context;
    List<HallsItem> dataList;
    FragmentManager manager;

    public ProgramHallAdapter(Context context, List<HallsItem> dataList, FragmentManager manager) {
        this.context = context;
        this.dataList = dataList;
        this.manager = manager;
    }

    @Override
    public HallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_general_item, parent, false);
        return new HallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HallViewHolder holder, int position) {

        // Picasso loads asynchronously; when a holder is recycled, the new request into the same
        // ImageView replaces the earlier one.
        Picasso.with(context).load(dataList.get(position).getImageUrl()).into(holder.image);
        holder.title.setText(dataList.get(position).getTitle());

        // Final copy captured by the listener below, fixed at the position of the last bind.
        final int pos = position;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored through setProgramPosition, a different setter from the
                // setProgramListingPosition call that records the day in ProgramDayAdapter.
                AppManager.getInstance().setProgramPosition(pos);

                ProgramSlotFragment progFragment = new ProgramSlotFragment();

                // The back stack entry lets Back return to the hall list.
                manager.beginTransaction().replace(R.id.pdw_fragment, progFragment).addToBackStack("hall").commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Package-private holder for the shared recyclerview_general_item layout.
     */
    static class HallViewHolder extends RecyclerView.ViewHolder {

        ImageView image, nextBtn;
        TextView title;

        private HallViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.rc_gen_image);
            nextBtn = (ImageView) itemView.findViewById(R.id.rc_gen_next);
            title = (TextView) itemView.findViewById(R.id.rc_gen_text);
        }
    }
}
