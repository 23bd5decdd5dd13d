/*
 * Feeds a BaseAdapter-backed list with one details_single_item row per ProgramsItem. Each row
 * shows a day label with the date and hall, the session detail and its time range. getView
 * inflates a row and fills it from the item at index i. getItem and getItemId return fixed values,
 * so any data reaches the list only through the rows getView builds.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.ProgramsItem;

import java.util.List;

public class FacultyMemberPresentationlistAdapter extends BaseAdapter {

    Context context;
    List<ProgramsItem> dataList;
    LayoutInflater inflater;

    public FacultyMemberPresentationlistAdapter(Context context, List<ProgramsItem> dataList) {
        this.context = context;
        this.dataList = dataList;

        inflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        view = inflater.inflate(R.layout.details_single_item, null);

        ProgramsItem item = dataList.get(i);

        //day, date and hall, details and the time of the session.
        TextView details_name = (TextView) view.findViewById(R.id.dsi_place);
        TextView details_details = (TextView) view.findViewById(R.id.dsi_details);
        TextView details_time = (TextView) view.findViewById(R.id.dsi_time);

        // Days are numbered from the list index plus one, so index 0 reads "DAY 1". Only the first
        // ten characters of the date string are kept, and substring throws
        // StringIndexOutOfBoundsException if the string is shorter than that.
        details_name.setText("DAY " + (i + 1) + ": " + item.getDate().getDate().substring(0, 10) +
                " - " + item.getHall().getTitle());

        details_details.setText(item.getDetail());

        // Without a start time the row shows the fixed text "00:00-00:00". Otherwise it shows the
        // start and end times joined by " - ".
        if (dataList.get(i).getFromTime() != null && dataList.get(i) != null) {

            details_time.setText(item.getFromTime() + " - " + item.getToTime());

        }else {
            details_time.setText("00:00-00:00");
        }
        return view;
    }
}
