/*
 * Shows one conference program: the faculty photo, name, country, detail, hall, session and
 * chairperson. A signed-in user can like it, add it to or remove it from their conference list on
 * the server, open its location on a map, or insert it as an event in the device calendar.
 * onViewCreated takes the program from AppManager's shared single program or, when the "flag"
 * argument is "user", from the entry at the stored index of the user's conference list, and then
 * builds a ProgramitemConf copy for the conference calls. Likes and conference membership are read
 * from the Data object held by AppManager and written back to it after each successful reply, so
 * the icons stay in step with that shared Data. The server calls are asynchronous Retrofit
 * callbacks that update the fields found and removeindex and read the like parameters.
 */
package com.selrezo.ECCC2018.fragments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.activities.MapShowActivity;
import com.selrezo.ECCC2018.adapters.ProgramFacultyDetailsAdapter;
import com.selrezo.ECCC2018.models.ConferenceResponse;
import com.selrezo.ECCC2018.models.Data;
import com.selrezo.ECCC2018.models.Date;
import com.selrezo.ECCC2018.models.LikeResponse;
import com.selrezo.ECCC2018.models.ProgramitemConf;
import com.selrezo.ECCC2018.models.SingleProgram;
import com.selrezo.ECCC2018.models.UserConf;
import com.selrezo.ECCC2018.models.UserLike;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsFragment extends Fragment {

    AppManager appManager;
    RecyclerView recyclerView;
    ProgramFacultyDetailsAdapter facultyDetailsAdapter;
    /**
     * singleProgram is the program that is shown and acted on. singleProgramItem holds the copy
     * built from the user's conference list, and it replaces singleProgram in "user" mode.
     */
    SingleProgram singleProgram,singleProgramItem;

    ImageView profileImage,addFavourite,add_to_calender_iv;

    TextView name,country,details,hallName,time,add_to_calender_tv,session,chairPerson;
    /**
     * checkLikeDislike fills likeType, likeId, userId and isLike just before sendLikeRequest reads
     * them. isLike 1 asks the server to add the like and 0 asks it to remove it. removeindex is
     * the position of this program in the user's conference list, used by removeFromConference.
     */
    int likeType,likeId,userId,isLike,removeindex=0;
    Data data;
    ProgramitemConf programitemConf;
    LinearLayout location;
    /**
     * Holds "default" unless the arguments carry a "flag" value. Only "user", in any case, selects
     * the conference-list source.
     */
    String flag;
    ImageView df_add_to_conference;
    /**
     * 1 while this program is in the user's conference list, 0 otherwise. It decides whether a
     * star click adds the program or removes it.
     */
    int found =0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_details, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appManager = new AppManager(getActivity());
        // Starts as an empty placeholder, so singleProgramItem is not null outside "user" mode.
        // createDataList replaces it in "user" mode.
        singleProgramItem=new SingleProgram();
        add_to_calender_iv =(ImageView)view.findViewById(R.id.df_add_to_calendar);
        add_to_calender_tv =(TextView)view.findViewById(R.id.df_add_to_calendar_tv);
        df_add_to_conference = (ImageView)view.findViewById(R.id.df_add_to_conference);

        appManager = new AppManager(getActivity());
        // The shared program chosen on the previous screen. In "user" mode createItemconfObject
        // replaces it.
        singleProgram =AppManager.getInstance().getSingleProgram();

        location =(LinearLayout)view.findViewById(R.id.df_location);
        profileImage =(ImageView)view.findViewById(R.id.df_image);
        session =(TextView)view.findViewById(R.id.df_session);
        chairPerson =(TextView)view.findViewById(R.id.df_chairperson);

        name =(TextView)view.findViewById(R.id.df_name);
        details =(TextView)view.findViewById(R.id.df_detail);
        country =(TextView)view.findViewById(R.id.df_country);
        hallName =(TextView)view.findViewById(R.id.df_hallName);
        time =(TextView)view.findViewById(R.id.df_time);
        addFavourite =(ImageView)view.findViewById(R.id.df_add_to_fvt);

        recyclerView =(RecyclerView)view.findViewById(R.id.df_recycler_view);

// --------------------------------Click Listener ---------------------------------------------------------------------

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocation();
            }
        });
        addFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLikeDislike();
            }
        });

// ------------------------------- Retriving passing data -----------------------------------------------------------------

        flag ="default";
        try {
            // A missing arguments bundle or a missing "flag" key throws NullPointerException here.
            // It is caught, so flag keeps "default".
            flag =getArguments().get("flag").toString();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The order matters. createDataList must fill singleProgramItem before
        // createItemconfObject swaps it into singleProgram. loadFacultyProfile compares ids
        // against programitemConf, so it must run after createItemconfObject.
        if(flag.equalsIgnoreCase("user")){
            createDataList();
        }
        createItemconfObject();
        loadFacultyProfile();


//  --------------------------- Recycler Setup-----------------------------------------------------
        facultyDetailsAdapter=new ProgramFacultyDetailsAdapter(getActivity(),singleProgram,flag);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(facultyDetailsAdapter);

// ----------------------- Check Favourate --------------------------------------------------------------------

        if(appManager.getCurrentuserData() != null ){
            // The heart icon shows whether the program id is in the user's liked list. contains
            // autoboxes the id and compares by value. With no user or no liked list, the layout's
            // own icon stays.
            if (appManager.getResData().getUserLike() != null && appManager.getResData().getUserLike().getPrograms() != null) {
                if (appManager.getResData().getUserLike().getPrograms().contains(singleProgram.getId())) {
                    Log.i("TAG programLike","Found");
                    addFavourite.setImageResource(R.drawable.fvticon);
                } else {
                    Log.i("TAG programLike","Not Found");
                    addFavourite.setImageResource(R.drawable.unfvticon);
                }
            }else{
                Log.i("TAG programLike","User Not Found");
            }
        }
// ------------------------ Add to calendar ----------------------------------------------------------------------

        add_to_calender_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                //check if permission is enables
                if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR)!= PackageManager.PERMISSION_GRANTED){
                    // ask user for permission, it will have a popup
                    requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, 1212);
                }
                else{
                    addToDeviceCalendar(singleProgram.getDate() + " " +singleProgram.getFromTime(),singleProgram.getDate() + " "+ singleProgram.getToTime(), singleProgram.getFaculty().getFullName());

                }

            }
        });
        // The calendar icon behaves exactly like the text label above.
        add_to_calender_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                //check if permission is enables
                if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR)!= PackageManager.PERMISSION_GRANTED){
                    // ask user for permission, it will have a popup
                    requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, 1212);
                }
                else{
                    addToDeviceCalendar(singleProgram.getDate() + " " +singleProgram.getFromTime(),singleProgram.getDate() + " "+ singleProgram.getToTime(), singleProgram.getFaculty().getFullName());

                }

            }
        });

    }

    /**
     * Builds the ProgramitemConf copy of the shown program. addToConference appends this copy to
     * the user's conference list, and both conference calls send its id. The plain date string is
     * wrapped in a Date object with timezone "UTC" and type 3, the same shape that createDataList
     * reads back through getDate().getDate().
     */
    private void createItemconfObject() {
        // In "user" mode singleProgram is switched to the conference-list copy here. Every later
        // use of singleProgram (likes, calendar, map, adapter) then acts on that copy.
        if(flag.equalsIgnoreCase("user")) singleProgram= singleProgramItem;
        programitemConf = new ProgramitemConf();
        programitemConf.setChairPerson(singleProgram.getChairPerson());
        programitemConf.setDetail(singleProgram.getDetail());
        programitemConf.setFaculty(singleProgram.getFaculty());
        programitemConf.setFromTime(singleProgram.getFromTime());
        programitemConf.setHall(singleProgram.getHall());
        programitemConf.setId(singleProgram.getId());
        programitemConf.setImageUrl(singleProgram.getImageUrl());
        programitemConf.setLocation(singleProgram.getLocation());
        programitemConf.setSession(singleProgram.getSession());
        programitemConf.setToTime(singleProgram.getToTime());
        Date date =new Date();

        date.setDate(singleProgram.getDate());
        date.setTimezone("UTC");
        date.setTimezoneType(3);
        programitemConf.setDate(date);
    }

    /**
     * Copies, field by field, the entry of the user's conference list at AppManager's stored user
     * program index into a new SingleProgram. It flattens the entry's Date object back to the
     * plain date string that SingleProgram holds. It needs the user's conference data and that
     * index to be present.
     */
    private void createDataList() {
        ProgramitemConf programitemConf = appManager.getResData().getUserConf().getPrograms().get(AppManager.getInstance().getUserProgramIndex());
        singleProgramItem =new SingleProgram();
        singleProgramItem.setChairPerson(programitemConf.getChairPerson());
        singleProgramItem.setDetail(programitemConf.getDetail());
        singleProgramItem.setFaculty(programitemConf.getFaculty());
        singleProgramItem.setFromTime(programitemConf.getFromTime());
        singleProgramItem.setHall(programitemConf.getHall());
        singleProgramItem.setId(programitemConf.getId());
        singleProgramItem.setImageUrl(programitemConf.getImageUrl());
        singleProgramItem.setLocation(programitemConf.getLocation());
        singleProgramItem.setSession(programitemConf.getSession());
        singleProgramItem.setToTime(programitemConf.getToTime());
        String d = programitemConf.getDate().getDate();
        singleProgramItem.setDate(d);
    }

    /**
     * Decides whether a heart click likes or unlikes. isLike becomes 0 only when the liked list
     * exists, is not empty and contains this program id; on every other path it is 1. Example:
     * with a liked list of [4, 9], program 9 gives isLike 0 and program 5 gives isLike 1, while an
     * empty or missing list always gives 1. likeType is 0 on all paths, and userId is parsed from
     * the current user's string id.
     */
    private void checkLikeDislike() {
        // A user who is not signed in gets a toast and no request is sent.
        if(appManager.getCurrentuserData()==null){
            Toast.makeText(getActivity(),"You must login first",Toast.LENGTH_SHORT).show() ;
        }else
        {
            if (appManager.getResData().getUserLike() != null && appManager.getResData().getUserLike().getPrograms() != null)
            {
                List<Integer> programLike =appManager.getResData().getUserLike().getPrograms();
                if(programLike.size()>0){
                    likeType =0;
                    likeId = singleProgram.getId();
                    userId =Integer.parseInt(appManager.getCurrentuserData().getId());

                    if(programLike.contains(likeId)){
                        isLike =0;
                    }else{
                        isLike =1;
                    }
                    sendLikeRequest();

                }else{
                    isLike = 1;
                    likeType = 0;
                    likeId = singleProgram.getId();
                    userId = Integer.parseInt(appManager.getCurrentuserData().getId());
                    sendLikeRequest();
                }
            }else {
                isLike = 1;
                likeType = 0;
                likeId = singleProgram.getId();
                userId = Integer.parseInt(appManager.getCurrentuserData().getId());
                sendLikeRequest();
            }
        }
    }

    /**
     * Sends the four values prepared by checkLikeDislike. A reply with status 200 and message
     * "Success" in any case is mirrored into AppManager's Data, and the heart icon is swapped.
     */
    private void sendLikeRequest(){
        Config.retrofitApi.userLikeDislike(userId,likeType,likeId,isLike).enqueue(new Callback<LikeResponse>() {
            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
                // The screen may have been left before the reply came.
                if (getActivity() == null) return;
                // The status codes here are fields of the response body, not the HTTP status. Any
                // other outcome only shows a toast and leaves Data and the icon unchanged.
                if (response.body() != null && response.body().getStatus() == 200 && response.body().getMsg().equalsIgnoreCase("Success")) {
                   if(isLike != 1){
                        data = appManager.getResData();
                        // Finds the first entry equal to likeId and removes it by position. get(i)
                        // unboxes to int for the == comparison, and break stops after one removal
                        // so no later index is skipped.
                        for (int i=0; i<data.getUserLike().getPrograms().size(); i++){
                            if(data.getUserLike().getPrograms().get(i) == likeId){
                                data.getUserLike().getPrograms().remove(i);
                                Toast.makeText(getActivity(), singleProgram.getFaculty().getFullName()+ "'s program Removed from favourites", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        // Stores the edited Data back in AppManager, so other readers of the liked
                        // list see the removal.
                        appManager.setResData(null);
                        appManager.setResData(data);
                        addFavourite.setImageResource(R.drawable.unfvticon);

                    }else{
                       Toast.makeText(getActivity(),"You liked "+singleProgram.getFaculty().getFullName()+"'s program",Toast.LENGTH_SHORT).show();
                        data =appManager.getResData();

                        // The like data and its list may be absent for a user who never liked
                        // anything. They are created here before the id is appended.
                        if (data.getUserLike() == null) {
                            data.setUserLike(new UserLike());
                        }
                        if (data.getUserLike().getPrograms() == null) {
                            data.getUserLike().setPrograms(new ArrayList<Integer>());
                        }
                       data.getUserLike().getPrograms().add(likeId);

                       // Stores the grown list back, and the filled heart marks the program as
                       // liked.
                       appManager.setResData(data);
                       addFavourite.setImageResource(R.drawable.fvticon);

                   }

                }else if (response.body() == null){
                    Toast.makeText(getActivity()," Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }else if (response.body().getStatus() == 404){
                    Toast.makeText(getActivity()," Server Not Found", Toast.LENGTH_SHORT).show();
                }else if(response.body().getStatus()==500){
                    Toast.makeText(getActivity()," Server Broken", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getActivity()," Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LikeResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(),"Internet Connection Problem",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens MapShowActivity with the program's location under the "location" extra.
     */
    private void showLocation() {

        Intent intent =new Intent(getActivity(),MapShowActivity.class);
        intent.putExtra("location",singleProgram.getLocation());
        startActivity(intent);
    }

    /**
     * Turns two "yyyy-MM-dd HH:mm" strings into epoch milliseconds in the device's default time
     * zone. It then inserts one event, titled with the faculty name and flagged to have an alarm,
     * into calendar 1 through the Calendar provider.
     */
    private void addToDeviceCalendar(String stDate, String enDate, String title)
    {
        GregorianCalendar calDate = new GregorianCalendar();
        GregorianCalendar calDate2 = new GregorianCalendar();

        // Each time string is reformatted to comma-separated fields and split, so the parts can be
        // passed to GregorianCalendar.set. Example: "2018-04-20 09:30" becomes "2018,04,20,09,30",
        // giving year 2018, month index 3, day 20, hour 9 and minute 30.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy,MM,dd,HH,mm");
        try {
            // If parsing fails, stDate keeps its original text when it reaches the split below.
            stDate = targetFormat.format(originalFormat.parse(stDate));
        } catch (ParseException pe) {
            // You may choose to log this error
        }

        String tempStarr1[] = stDate.split(",");

        String yy = tempStarr1[0];
        String mm = tempStarr1[1];
        String dd = tempStarr1[2];
        String HH = tempStarr1[3];
        String mm2 = tempStarr1[4];
        int yr = Integer.parseInt(yy);
        // Calendar months count from zero, so "04" for April becomes 3.
        int m2 = Integer.parseInt(mm) - 1;
        int d2 = Integer.parseInt(dd);
        int hr = Integer.parseInt(HH);
        int min2 = Integer.parseInt(mm2);

        calDate.set(yr, m2, d2, hr, min2);
        // The start instant in milliseconds, read in the device's default time zone.
        long startDate = calDate.getTimeInMillis();

        // convert End date
        SimpleDateFormat originalFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The end time goes through the same reformat, split and set steps as the start.
        SimpleDateFormat targetFormat2 = new SimpleDateFormat("yyyy,MM,dd,HH,mm");
        try {
            enDate = targetFormat2.format(originalFormat2.parse(enDate));
        } catch (ParseException pe) {
            // You may choose to log this error

        }
        String tempStarr2[] = enDate.split(",");

        String yy2 = tempStarr2[0];
        String mm2_1 = tempStarr2[1];
        String dd2 = tempStarr2[2];
        String HH2 = tempStarr2[3];
        String mm2_2 = tempStarr2[4];
        int yr2 = Integer.parseInt(yy2);
        int m2_2 = Integer.parseInt(mm2_1) - 1;
        int d2_2 = Integer.parseInt(dd2);
        int hr2 = Integer.parseInt(HH2);
        int min2_2 = Integer.parseInt(mm2_2);

        calDate2.set(yr2, m2_2, d2_2, hr2, min2_2);
        long endDatevar = calDate2.getTimeInMillis();

        try{
            ContentResolver cr = getActivity().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startDate);
            values.put(CalendarContract.Events.DTEND, endDatevar);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider needs a calendar id for each event; this one goes into calendar 1.
            values.put(CalendarContract.Events.CALENDAR_ID, 1);

            // The Calendar provider needs EVENT_TIMEZONE to insert an event that is not all-day.
            // The device zone matches the zone the millisecond values were built in.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
            System.out.println(Calendar.getInstance().getTimeZone().getID());
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // AppManager's in-calendar flag and the toast are set only when the provider returns a
            // row uri.
            if (uri != null)
            {
                AppManager.getInstance().setInCalender(true);
                Toast.makeText(getActivity(), "Program added to calender", Toast.LENGTH_SHORT).show();
            }

            // The last path segment of the returned uri is the new event's row id, logged here.
            Long myEventsId = Long.parseLong(uri.getLastPathSegment());
            Log.d("Robin_Event_Id", String.valueOf(myEventsId));
        } catch (Exception e){
            // Any exception from the provider or from the id parsing is printed and goes no
            // further, so the user gets no toast in that case.
            e.printStackTrace();
        }
    }

    /**
     * Fills the header views from the shown program and sets the conference star. It scans the
     * user's conference list for the first entry whose id equals programitemConf's, recording
     * found and its index in removeindex for a later removal.
     */
    private void loadFacultyProfile() {

        // In "user" mode singleProgram already points at singleProgramItem after
        // createItemconfObject, so both branches display the same object.
        if(flag.equalsIgnoreCase("user")){
            Picasso.with(getActivity()).load(singleProgramItem.getFaculty().getImageUrl()).into(profileImage);
            name.setText(singleProgramItem.getFaculty().getFullName());
            details.setText(singleProgramItem.getDetail());
            country.setText(singleProgramItem.getFaculty().getCountry());
            hallName.setText(singleProgramItem.getHall().getTitle());
            session.setText(singleProgramItem.getSession());
            chairPerson.setText(singleProgramItem.getChairPerson());
        }else {
            Picasso.with(getActivity()).load(singleProgram.getFaculty().getImageUrl()).into(profileImage);
            name.setText(singleProgram.getFaculty().getFullName());
            details.setText(singleProgram.getDetail());
            country.setText(singleProgram.getFaculty().getCountry());
            hallName.setText(singleProgram.getHall().getTitle());
            session.setText(singleProgram.getSession());
            chairPerson.setText(singleProgram.getChairPerson());
        }

        if(appManager.getCurrentuserData() != null )
        {
            if (appManager.getResData().getUserConf() != null) {
                if(appManager.getResData().getUserConf().getPrograms()!=null){
                    for (int i = 0; i < appManager.getResData().getUserConf().getPrograms().size(); i++) {

                        // The first match wins, and break keeps removeindex at that position.
                        if (appManager.getResData().getUserConf().getPrograms().get(i).getId() == programitemConf.getId()) {

                            found = 1;
                            removeindex = i;
                            break;
                        }
                    }
                }
                // If the user has no conference data at all, this branch is skipped, so the star
                // keeps its layout image and found stays 0.
                if (found == 1) {
                    System.out.println(" Check Conference= program Found");
                    df_add_to_conference.setImageResource(R.drawable.star_filled);
                } else {
                    System.out.println(" Check Conference= program Not Found");
                    df_add_to_conference.setImageResource(R.drawable.star_empty);
                }
            }
        }

        // found is read at click time, so after a successful add or remove the next click does the
        // opposite. Users who are not signed in only get a toast.
        df_add_to_conference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(appManager.getCurrentuserData() !=null){
                    if (found == 1) {
                        removeFromConference();
                    } else {
                        addToConference();
                    }
                }else{
                    Toast.makeText(getActivity(), "You have to Login first", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * Asks the server to drop this program from the user's conference list, with "0" as the last
     * argument. On status 200 it empties the star, sets found to 0 and removes the entry at
     * removeindex from AppManager's Data.
     */
    public void removeFromConference(){
        Config.retrofitApi.addToConference(appManager.getCurrentuserData().getId(),"0", String.valueOf(programitemConf.getId()),"0").enqueue(new Callback<ConferenceResponse>() {
            @Override
            public void onResponse(Call<ConferenceResponse> call, Response<ConferenceResponse> response) {
                if (getActivity() == null) return;
                if (response.body() != null && response.body().getStatus() == 200) {

                    Toast.makeText(getActivity(),"Removed From Conference",Toast.LENGTH_SHORT).show();

                    df_add_to_conference.setImageResource(R.drawable.star_empty);
                    found =0;
                    Data data =appManager.getResData();

                    // The removal is by position, so it depends on removeindex still pointing at
                    // this program, as set by loadFacultyProfile or by the last addToConference.
                    data.getUserConf().getPrograms().remove(removeindex);
                    appManager.setResData(data);

                }else if (response.body() == null){
                    Toast.makeText(getActivity()," Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }else if (response.body().getStatus() == 404){
                    Toast.makeText(getActivity()," Server Not Found", Toast.LENGTH_SHORT).show();
                }else if(response.body().getStatus()==500){
                    Toast.makeText(getActivity()," Server Broken", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getActivity()," Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ConferenceResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(),"Internet Connection Problem",Toast.LENGTH_SHORT).show();
                System.out.println("hhhhh" + t.toString());
            }
        });
    }
    /**
     * The same server call with "1" as the last argument, which adds this program to the user's
     * conference list. On status 200 it fills the star and appends programitemConf to AppManager's
     * Data.
     */
    public void addToConference(){
        Config.retrofitApi.addToConference(appManager.getCurrentuserData().getId(),"0", String.valueOf(programitemConf.getId()),"1").enqueue(new Callback<ConferenceResponse>() {
            @Override
            public void onResponse(Call<ConferenceResponse> call, Response<ConferenceResponse> response) {
                if (getActivity() == null) return;
                if (response.body() != null && response.body().getStatus() == 200) {

                    Toast.makeText(getActivity(),"Added to Conference",Toast.LENGTH_SHORT).show();
                    df_add_to_conference.setImageResource(R.drawable.star_filled);
                    found=1;
                    Data data =appManager.getResData();
                    // The UserConf and its program list may be absent for a user with an empty
                    // list, so they are created before the append.
                    if(appManager.getResData().getUserConf() ==null){
                        data.setUserConf(new UserConf());
                    }

                    if (appManager.getResData().getUserConf().getPrograms() ==null){
                        data.getUserConf().setPrograms(new ArrayList<ProgramitemConf>());
                        data.getUserConf().getPrograms().add(programitemConf);
                        appManager.setResData(data);
                    }else{
                        data.getUserConf().getPrograms().add(programitemConf);
                        appManager.setResData(data);
                    }
                    // Records the new entry's position, the last index, so an immediate remove
                    // targets it. For example, a list holding 3 entries after the add gives
                    // removeindex 2.
                    removeindex=data.getUserConf().getPrograms().size()-1;

                }else if (response.body() == null){
                    Toast.makeText(getActivity()," Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }else if (response.body().getStatus() == 404){
                    Toast.makeText(getActivity()," Server Not Found", Toast.LENGTH_SHORT).show();
                }else if(response.body().getStatus()==500){
                    Toast.makeText(getActivity()," Server Broken", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getActivity()," Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ConferenceResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(),"Internet Connection Problem",Toast.LENGTH_SHORT).show();
                System.out.println("hhhhh" + t.toString());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request delivers no results.
        if (grantResults.length == 0) return;
        if(grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode==1212){
            addToDeviceCalendar(singleProgram.getDate() + " " +singleProgram.getFromTime(),singleProgram.getDate() + " "+ singleProgram.getToTime(), singleProgram.getFaculty().getFullName());
        }else if (grantResults[0]==PackageManager.PERMISSION_DENIED && requestCode==1212){

            //show toast enabling permission
            Toast.makeText(getActivity(),"Permission required ",Toast.LENGTH_SHORT).show();
        }
    }

}
