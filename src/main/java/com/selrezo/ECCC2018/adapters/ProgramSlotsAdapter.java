/*
 * Shows a day's program in two fixed time sections, morning and afternoon, through the sectioned
 * RecyclerView adapter. The constructor pairs each header label with the list from Programs at the
 * same index, so headerList and programsList are parallel, and getSectionCount returns 2 to match.
 * Child rows show faculty name, detail, hall, time range and faculty photo; tapping one stores its
 * SingleProgram on the AppManager singleton and opens DetailsFragment in pdw_fragment. One holder
 * class serves both headers and children, and which views it looks up depends on the static
 * layoutRes set just before construction.
 */
package com.selrezo.ECCC2018.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.fragments.DetailsFragment;
import com.selrezo.ECCC2018.models.Programs;
import com.selrezo.ECCC2018.models.SingleProgram;
import com.selrezo.ECCC2018.utils.AppManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProgramSlotsAdapter extends SectionedRecyclerViewAdapter<ProgramSlotsAdapter.SlotViewHolder> {

    private Context context;
    private FragmentManager manager;
    private Programs programs;

    private List<String> headerList;
    private List<List<SingleProgram>> programsList;

    // Layout chosen in onCreateViewHolder, read by the view holder's constructor
    private static int layoutRes;

    public ProgramSlotsAdapter(Context context, Programs programs, FragmentManager manager) {
        this.context = context;
        this.programs = programs;
        this.manager = manager;

        headerList = new ArrayList<>();
        programsList = new ArrayList<>();

        createProgramsList();
    }

    /**
     * The order of the adds is what ties a label to its list: index 0 pairs "08:00-13:00" with
     * getJsonMember08001300(). Adding a section means adding to both lists and raising
     * getSectionCount.
     */
    private void createProgramsList() {
        headerList.add("08:00-13:00");
        headerList.add("14:00-18:00");

        programsList.add(programs.getJsonMember08001300());
        programsList.add(programs.getJsonMember14001800());
    }

    @Override
    public int getItemCount(int section) {
        // section is 0 or 1, an index into programsList.
        return programsList.get(section).size();
    }

    @Override
    public void onBindHeaderViewHolder(SlotViewHolder holder, int section, boolean expanded) {

        holder.headerTitle.setText(headerList.get(section));
    }

    /**
     * No footers are bound.
     */
    @Override
    public void onBindFooterViewHolder(SlotViewHolder holder, int section) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SlotViewHolder holder, final int section, final int relativePosition, int absolutePosition) {

        holder.name.setText(programsList.get(section).get(relativePosition).getFaculty().getFullName());
        holder.desc.setText(programsList.get(section).get(relativePosition).getDetail());
        holder.hallName.setText(programsList.get(section).get(relativePosition).getHall().getTitle());
        // Shown as "from-to" with no spaces, e.g. "09:00-10:30".
        holder.time.setText(programsList.get(section).get(relativePosition).getFromTime() + "-" + programsList.get(section).get(relativePosition).getToTime());

        String imgUrl = programsList.get(section).get(relativePosition).getFaculty().getImageUrl();


        // default_avatar is shown until the faculty image arrives.
        Picasso.with(context).load(imgUrl).placeholder(R.drawable.default_avatar).into(holder.picture);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looked up when the click happens, using the section and relativePosition
                // captured at bind time.
                SingleProgram sp = programsList.get(section).get(relativePosition);
                AppManager.getInstance().setSingleProgram(sp);

                DetailsFragment detailsFragment = new DetailsFragment();

                // The back stack entry named "detail" lets Back return to the slot list.
                manager.beginTransaction().replace(R.id.pdw_fragment, detailsFragment).addToBackStack("detail").commit();
            }
        });
    }

    @Override
    public SlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // VIEW_TYPE_HEADER comes from the sectioned adapter base class; footers and items both get
        // the child layout.
        if (viewType == VIEW_TYPE_HEADER) {
            // The static field is written here and read by the SlotViewHolder constructor below,
            // so it must be set before that call. Being static, it is shared by every instance of
            // this adapter and only means anything between this assignment and that constructor.
            layoutRes = R.layout.section_header_item;
        } else {
            layoutRes = R.layout.section_child_item;
        }

        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);

        return new SlotViewHolder(view);
    }

    @Override
    public int getSectionCount() {
        // Fixed at 2, matching the two entries added in createProgramsList.
        return 2;
    }

    static class SlotViewHolder extends SectionedViewHolder {

        TextView headerTitle, name, desc, hallName, time;
        ImageView picture;

        SlotViewHolder(View itemView) {
            super(itemView);

            // Header holders get only headerTitle and child holders only the other five fields;
            // the rest stay null, so each bind method may touch only the fields of its own row
            // type.
            if (layoutRes == R.layout.section_header_item) {
                headerTitle = (TextView) itemView.findViewById(R.id.shi_title);
            } else {
                name = (TextView) itemView.findViewById(R.id.sci_name);
                desc = (TextView) itemView.findViewById(R.id.sci_desc);
                hallName = (TextView) itemView.findViewById(R.id.sci_hall_name);
                time = (TextView) itemView.findViewById(R.id.sci_time);
                picture = (ImageView) itemView.findViewById(R.id.sci_image);
            }
        }
    }
}
