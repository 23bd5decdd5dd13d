/*
 * Builds the home screen as a set of tiles, giving each LinearLayout from fragment_home a click
 * listener that starts another activity. Most tiles open MenuHomeActivity with two string extras:
 * 'fragment', a section key such as 'library' or 'sponsor', and 'name', display text that keeps
 * its trailing spaces. Maps, social media, pictures and the program open their own activities with
 * no extras. The badge and events tiles launch only when AppManager returns a current user. Events
 * also needs user configuration in the response data, and it sets a flag on the AppManager
 * singleton before starting.
 */
package com.selrezo.ECCC2018.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.activities.MapActivity;
import com.selrezo.ECCC2018.activities.MenuHomeActivity;
import com.selrezo.ECCC2018.activities.MyPicsActivity;
import com.selrezo.ECCC2018.activities.ProfileBadgeActivity;
import com.selrezo.ECCC2018.activities.ProgramDayWiseActivity;
import com.selrezo.ECCC2018.activities.SocialMediaActivity;
import com.selrezo.ECCC2018.activities.UserEventsActivity;
import com.selrezo.ECCC2018.utils.AppManager;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeFragment extends Fragment {

    /**
     * Built from the host activity in onViewCreated; the listeners query it for the current user
     * at click time, not when they are bound.
     */
    AppManager appManager;

    /**
     * Tile views from fragment_home; each one looked up in onViewCreated gets exactly one click
     * listener there.
     */
    LinearLayout llsponser,programHome,llfaculty,llsocialmedia,llmaps,llinformation,lllibrary,llexhibitors,llmyevents,llmybadge,llcommittee,llworkshop,llcourse,llnews,llmypics;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.fragment_home, container, false);

        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager = new AppManager(getActivity());
        // Field names mostly echo the layout ids, except that programHome uses R.id.llprogram and
        // llexhibitors uses R.id.llexibitors; an id missing from this layout yields null, and
        // setting its listener below would then throw.
        programHome = (LinearLayout) view.findViewById(R.id.llprogram);
        llfaculty = (LinearLayout) view.findViewById(R.id.llfaculty);
        llsocialmedia = (LinearLayout) view.findViewById(R.id.llsocialmedia);
        llmaps = (LinearLayout) view.findViewById(R.id.llmaps);
        llinformation = (LinearLayout) view.findViewById(R.id.llinformation);
        lllibrary = (LinearLayout) view.findViewById(R.id.lllibrary);
        llexhibitors = (LinearLayout) view.findViewById(R.id.llexibitors);
        llmyevents = (LinearLayout) view.findViewById(R.id.llmyevents);
        llmybadge = (LinearLayout) view.findViewById(R.id.llmybadge);
        llcommittee = (LinearLayout) view.findViewById(R.id.llcommittee);
        llworkshop = (LinearLayout) view.findViewById(R.id.llworkshop);
        llcourse = (LinearLayout) view.findViewById(R.id.llcourse);
        llsponser = (LinearLayout) view.findViewById(R.id.llsponser);




        // With no stored user it shows a long toast and stays on this screen; with one it opens
        // ProfileBadgeActivity.
        llmybadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(appManager.getCurrentuserData()==null){
                    Toast.makeText(getActivity(),"You must Login first !!",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(getActivity(), ProfileBadgeActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Two guards in order: first a logged-in user, then a non-null getUserConf() in the
        // response data. Each failure shows its own short toast, and nothing is launched.
        llmyevents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(appManager.getCurrentuserData()==null){
                    Toast.makeText(getActivity(),"You must login first...",Toast.LENGTH_SHORT).show();
                }else {
                    if (appManager.getResData().getUserConf() == null) {
                        Toast.makeText(getActivity(), "No Data Available against this user", Toast.LENGTH_SHORT).show();
                    } else {

                        // The flag is written to the shared singleton before startActivity, so it
                        // is already set by the time UserEventsActivity is created.
                        AppManager.getInstance().setFromuser(1);
                        Intent intent1 = new Intent(getActivity(), UserEventsActivity.class);
                        startActivity(intent1);
                    }
                }
            }
        });
        // 'exhibitor' is the section key, and 'Exhibitors' with its trailing spaces is the name
        // text; the other MenuHomeActivity tiles below differ only in these two strings.
        llexhibitors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MenuHomeActivity.class);
                intent.putExtra("fragment","exhibitor");
                intent.putExtra("name","Exhibitors     ");
                startActivity(intent);
            }
        });
        lllibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MenuHomeActivity.class);
                intent.putExtra("fragment","library");
                intent.putExtra("name","Library      ");
                startActivity(intent);

            }
        });
        llinformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), MenuHomeActivity.class);
                intent.putExtra("fragment","information");
                intent.putExtra("name","Information     ");
                startActivity(intent);
            }
        });
        // The map screen gets no extras; MapActivity is the host that LocationFragment casts to,
        // and that fragment reads its entry from the AppManager singleton.
        llmaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MapActivity.class);
                startActivity(intent);
            }
        });
        llsocialmedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SocialMediaActivity.class);
                startActivity(intent);


            }
        });
        // Looked up here rather than with the other tiles; this works because it still runs inside
        // onViewCreated on the same inflated view.
        llmypics=(LinearLayout)view.findViewById(R.id.llmypics);
        llmypics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyPicsActivity.class));
            }
        });



        // Opens the day-wise program directly, with no login check and no extras.
        programHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), ProgramDayWiseActivity.class);
                startActivity(intent);
            }
        });
        // Section key 'faculty' with the name text 'Faculty' followed by spaces.
        llfaculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), MenuHomeActivity.class);
                intent.putExtra("fragment","faculty");
                intent.putExtra("name","Faculty     ");
                startActivity(intent);

            }
        });
        // Committee, workshop and course follow the same pattern, each with its own key and name
        // text.
        llcommittee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(getActivity(), MenuHomeActivity.class);
                intent.putExtra("fragment","committee");
                intent.putExtra("name","Committee     ");
                startActivity(intent);
            }
        });

        llworkshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), MenuHomeActivity.class);
                intent.putExtra("fragment","workshop");
                intent.putExtra("name","Workshop     ");
                startActivity(intent);
            }
        });

        llcourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), MenuHomeActivity.class);
                intent.putExtra("fragment","course");
                intent.putExtra("name","Course     ");
                startActivity(intent);
            }
        });
        // The key passed is spelled 'sponsor', while the field and the layout id use llsponser;
        // only the extra value reaches MenuHomeActivity.
        llsponser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), MenuHomeActivity.class);
                intent.putExtra("fragment","sponsor");
                intent.putExtra("name","Sponsors     ");
                startActivity(intent);



            }
        });
    }
}
