/*
 * Shows one row per program of the faculty member held in a SingleProgram, giving day number,
 * date, hall, detail text and time range. Nothing is cached per row: each bind walks
 * singleProgram.getFaculty().getPrograms() again by position, and getItemCount reads the size of
 * that same list.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.FacultyProgram;
import com.selrezo.ECCC2018.models.SingleProgram;

public class ProgramFacultyDetailsAdapter extends RecyclerView.Adapter<ProgramFacultyDetailsAdapter.DetailViewHolder> {

    private Context context;
    private SingleProgram singleProgram;
    private String flag;

    public ProgramFacultyDetailsAdapter(Context context, SingleProgram singleProgram, String flag) {
        this.flag = flag;
        this.context = context;
        this.singleProgram = singleProgram;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.details_single_item, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {

        String dayDate = singleProgram.getFaculty().getPrograms().get(position).getDate().getDate().substring(0, 10).trim();

        // The day number comes from the list position, not the date: position 0 gives "Day 1".
        // Only the first ten characters of the date string are kept and trimmed, e.g. "2018-03-15
        // 09:00:00" becomes "2018-03-15"; substring throws for a string shorter than ten
        // characters.
        holder.place.setText("Day " + (position + 1) + ": " + singleProgram.getFaculty().getPrograms().get(position).getDate().getDate().substring(0, 10).trim() + " - " + singleProgram.getFaculty().getPrograms().get(position).getHall().getTitle());

        holder.details.setText(singleProgram.getFaculty().getPrograms().get(position).getDetail());
        // Shown as "from - to" with spaces around the dash.
        holder.time.setText(singleProgram.getFaculty().getPrograms().get(position).getFromTime() + " - " + singleProgram.getFaculty().getPrograms().get(position).getToTime());
    }

    @Override
    public int getItemCount() {
        // A faculty with no programs gives an empty list.
        return singleProgram.getFaculty().getPrograms().size();
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {

        TextView place, details, time;

        private DetailViewHolder(View itemView) {
            super(itemView);
            place = (TextView) itemView.findViewById(R.id.dsi_place);
            details = (TextView) itemView.findViewById(R.id.dsi_details);
            time = (TextView) itemView.findViewById(R.id.dsi_time);
        }
    }
}
