/*
 * Shows one faculty member's profile and programs, with two toggles: one adds the member to the
 * user's conference list and one marks them as a favourite. onViewCreated takes the member either
 * from the full category tree or from the user's own conference list, fills the views, and sets
 * both toggle icons from the data cached by AppManager. Each toggle sends a Retrofit request, and
 * the cached Data and the icon change only when the server reports success. The fields
 * found/removeindex and isLike/likeType/likeId/userId carry state from setup and click handlers
 * into the asynchronous callbacks, so they must be set before a request is sent.
 */
package com.selrezo.ECCC2018.fragments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.FacultyMemberPresentationlistAdapter;
import com.selrezo.ECCC2018.models.ConferenceResponse;
import com.selrezo.ECCC2018.models.Data;
import com.selrezo.ECCC2018.models.FacultiesItem;
import com.selrezo.ECCC2018.models.FacultyCategoriesItem;
import com.selrezo.ECCC2018.models.LikeResponse;
import com.selrezo.ECCC2018.models.ProgramsItem;
import com.selrezo.ECCC2018.models.UserConf;
import com.selrezo.ECCC2018.models.UserLike;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyMemberDetailFragment extends Fragment {

    FacultyMemberPresentationlistAdapter facultyMemberPresentationlistAdapter;

    ListView faculty_presentation_rv;

    List<ProgramsItem> programsItemList;
    TextView name,detail,country,information;
    ImageView image,add_to_calendar,add_to_conference,addFavourite;

    FacultiesItem facultyItem;

    AppManager appManager;
    Data data;
    /**
     * checkLikeDislike fills these just before sendLikeRequest reads them. isLike is read again
     * when the reply arrives, to decide whether the cached liked list loses or gains likeId.
     */
    int isLike,likeType,likeId,userId;

    /**
     * found is 1 when the member is in the user's conference faculty list and 0 otherwise, and
     * removeindex is the member's position in that list. Both start at 0. The scan in
     * onViewCreated sets them, and the add and remove callbacks update them, so the conference
     * toggle acts on the latest known state.
     */
    int found=0,removeindex=0;

    @Override
    public View onCreateView(  LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_faculty_member_detail,container, false);
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appManager=new AppManager(getActivity());

        // The category and member positions come from AppManager.getInstance() and must already
        // point at valid entries, since get() throws IndexOutOfBoundsException otherwise. When
        // getFromuser() returns 1, only the member position is used, and it indexes the user's
        // conference faculty list instead of the category tree.
        if(AppManager.getInstance().getFromuser()!=1) {

          facultyItem = appManager.getResData().getFacultyCategories().get( AppManager.getInstance().getFaculty_catag_position() ).getFaculties().get( AppManager.getInstance().getFacultyitem_position() );

        }
        else
        {
          facultyItem=appManager.getResData().getUserConf().getFaculty().get(AppManager.getInstance().getFacultyitem_position());

        }

        add_to_calendar=view.findViewById(R.id.add_to_calendar);

        add_to_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getActivity(),"Feature is not yet available",Toast.LENGTH_SHORT).show();

            }
        });


        faculty_presentation_rv=(ListView) view.findViewById(R.id.faculty_presentation_rv);

        add_to_conference=(ImageView) view.findViewById(R.id.add_to_conference);

        name=(TextView) view.findViewById(R.id.tvmemberName);
        detail=(TextView) view.findViewById(R.id.tvmemberDetail);
        country=(TextView)view.findViewById(R.id.tvmemmberCountry);
        image=(ImageView) view.findViewById(R.id.memberImage);
        addFavourite=(ImageView) view.findViewById(R.id.add_to_fvt);
        information=(TextView) view.findViewById(R.id.tvMemberInformation);



        name.setText(facultyItem.getFullName());
        detail.setText(facultyItem.getDetails());
        country.setText(facultyItem.getCountry());
        information.setText(facultyItem.getGeneralInformation());

        programsItemList = facultyItem.getPrograms();

        // The favourite icon is set only for a logged-in user whose cached like data has a faculty
        // list; otherwise the icon keeps what the layout gives it. contains() checks the member's
        // id against the cached ids. For example, cached ids [4, 9] with member 9 give the filled
        // icon.
        if(appManager.getCurrentuserData()!=null)
        {
            if(appManager.getResData().getUserLike()!=null && appManager.getResData().getUserLike().getFaculty()!=null)
            {
                if(appManager.getResData().getUserLike().getFaculty().contains(facultyItem.getId())){
                    addFavourite.setImageResource(R.drawable.fvticon);
                }
                else
                {
                    System.out.println (" Check Conference= Faculty Not Found");
                    addFavourite.setImageResource(R.drawable.unfvticon);
                }
            }
            else {
                System.out.println (" Check Conference= Faculty list contain items");
            }

        }

        // The conference star is set only for a logged-in user, by comparing this member's id with
        // each member in the cached conference faculty list.
        if(appManager.getCurrentuserData()!=null)
        {
            if(appManager.getResData().getUserConf()!=null)
            {
                if(appManager.getResData().getUserConf().getFaculty()!=null) {
                    System.out.println (" Check Conference= Faculty list contain items");
                    // The scan does not stop at the first match, so if the id occurs more than
                    // once, removeindex ends on the last match. This loop only ever sets found to
                    // 1, so a miss relies on its initial 0.
                    for (int i = 0; i < appManager.getResData().getUserConf().getFaculty().size(); i++) {

                        if (appManager.getResData().getUserConf().getFaculty().get(i).getId() == facultyItem.getId()) {
                            found = 1;
                            removeindex=i;
                        }

                    }

                    if(found==1)
                    {
                        System.out.println (" Check Conference= faculty Found");
                        add_to_conference.setImageResource(R.drawable.star_filled);
                    }
                    else
                    {
                        System.out.println (" Check Conference= Faculty Not Found");
                        add_to_conference.setImageResource(R.drawable.star_empty);
                    }
                }
                else {

                    System.out.println (" Check Conference= Faculty list empty");

                }
            }
            else
            {
                // A logged-in user with no UserConf gets this toast. found and removeindex keep
                // their initial 0, so a click on the star will try to add.
                Toast.makeText(getActivity(),"Data Not Found against this user",Toast.LENGTH_SHORT).show();
            }
        }



        add_to_conference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // found is read at click time, so after a successful add the next click removes,
                // and after a remove it adds. A failed request leaves found unchanged, so the same
                // action is tried again.
                if(appManager.getCurrentuserData()!=null)
                {

                    if(found==1)
                    {
                        removeFromConference();
                    }
                    else
                    {
                        addToConference();
                    }

                }
                else
                {
                    Toast.makeText(getActivity(),"You have to Login first",Toast.LENGTH_SHORT).show();
                }


            }
        });




        // Image URLs of 8 characters or fewer, including an empty one, fall back to the bundled
        // default avatar. Longer ones are loaded and scaled to fit within 100 by 100 pixels.
        // getImageUrl() must not be null.
        if(facultyItem.getImageUrl().length()>8)
            Picasso.with(getContext()).load(facultyItem.getImageUrl()).resize(100,100).centerInside().into(image);
        else
            Picasso.with(getContext()).load(R.drawable.default_avatar).placeholder(R.color.colorPrimary).into(image);



        System.out.println(" size of programs="+programsItemList.size());
        // The programs go to a ListView through FacultyMemberPresentationlistAdapter.
        // programsItemList must be non-null, because its size is printed just before.
        facultyMemberPresentationlistAdapter=new FacultyMemberPresentationlistAdapter(view.getContext(),programsItemList);

        faculty_presentation_rv.setAdapter(facultyMemberPresentationlistAdapter);

        addFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkLikeDislike();

            }
        });

    }

    /**
     * Both conference methods call the same addToConference endpoint with the user id, "1" and the
     * member id as a string. The last argument is "0" here and "1" in addToConference. The cached
     * list and the icon change only when the body's status is 200; other statuses only produce
     * toasts.
     */
    public void removeFromConference()
    {
        Config.retrofitApi.addToConference(appManager.getCurrentuserData().getId(),"1",String.valueOf(facultyItem.getId()),"0").enqueue(new Callback<ConferenceResponse>() {
            @Override
            public void onResponse(Call<ConferenceResponse> call, Response<ConferenceResponse> response) {

                // Callbacks can arrive after the fragment is detached. Returning when
                // getActivity() is null skips the toasts and view updates that need it.
                if (getActivity() == null) return;
                // Retrofit gives a null body for unsuccessful HTTP responses. Checking it first
                // means the status branches below only run when a body exists.
                if(response.body()!=null && response.body().getStatus()==200)
                {
                    Toast.makeText(getActivity(),"Removed From Conference",Toast.LENGTH_SHORT).show();
                    add_to_conference.setImageResource(R.drawable.star_empty);


                    Data dta =appManager.getResData();

                    found=0;

                    // remove(int) removes by position, so removeindex must still point at this
                    // member; either the scan in onViewCreated or the append in addToConference
                    // set it. found is cleared first so the next click adds again.
                    dta.getUserConf().getFaculty().remove(removeindex);
                    appManager.setResData(dta);

                }
                else if(response.body()==null)
                {
                    Toast.makeText(getActivity()," Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getStatus()==404)
                {
                    Toast.makeText(getActivity()," Server Not Found",Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getStatus()==500)
                {
                    Toast.makeText(getActivity()," Server Broken",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getActivity()," Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<ConferenceResponse> call, Throwable t) {
                if (getActivity() == null) return;
                // Network or conversion failures leave found, removeindex and the cached data
                // unchanged, and only show a toast.
                Toast.makeText(getActivity(),"Internet Connection Problem",Toast.LENGTH_SHORT).show();
                System.out.println("hhhhh"+t.toString());
            }
        });
    }

    /**
     * On success the member is appended to the cached conference faculty list, creating the
     * UserConf and the list when they are missing. found becomes 1 so the next click removes.
     */
    public void addToConference()
    {
        Config.retrofitApi.addToConference(appManager.getCurrentuserData().getId(),"1",String.valueOf(facultyItem.getId()),"1").enqueue(new Callback<ConferenceResponse>() {
            @Override
            public void onResponse(Call<ConferenceResponse> call, Response<ConferenceResponse> response) {

                if (getActivity() == null) return;
                if(response.body()!=null && response.body().getStatus()==200)
                {
                    Toast.makeText(getActivity(),"Added to Conference",Toast.LENGTH_SHORT).show();
                    add_to_conference.setImageResource(R.drawable.star_filled);
                    found=1;

                    Data d=appManager.getResData();

                    if(appManager.getResData().getUserConf()==null) d.setUserConf(new UserConf());

                    if(appManager.getResData().getUserConf().getFaculty()==null)
                    {

                        d.getUserConf().setFaculty(new ArrayList<FacultiesItem>());
                        d.getUserConf().getFaculty().add(facultyItem);

                        appManager.setResData(d);

                    }
                    else {

                        d.getUserConf().getFaculty().add(facultyItem);
                        appManager.setResData(d);

                    }
                    // Appending puts the member at the end, so its position is size minus one. For
                    // example, a list of 3 becomes 4 and removeindex becomes 3.
                    removeindex=d.getUserConf().getFaculty().size()-1;

                }
                else if(response.body()==null)
                {
                    Toast.makeText(getActivity()," Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getStatus()==404)
                {
                    Toast.makeText(getActivity()," Server Not Found",Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getStatus()==500)
                {
                    Toast.makeText(getActivity()," Server Broken",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getActivity()," Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<ConferenceResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(),"Internet Connection Problem",Toast.LENGTH_SHORT).show();
                System.out.println("hhhhh"+t.toString());
            }
        });
    }



    /**
     * Without a login only a toast is shown. Otherwise isLike is 0 (unlike) only when the cached
     * liked faculty ids contain this member's id, and 1 (like) in every other case, including
     * missing or empty like data. For example, cached [5, 9] with member 9 gives 0, and member 7
     * gives 1. likeType is 1 in all three branches. Integer.parseInt throws NumberFormatException
     * if the stored user id is not a decimal integer.
     */
    private void checkLikeDislike() {

        if(appManager.getCurrentuserData()==null)
        {
            Toast.makeText(getActivity(),"You must login first",Toast.LENGTH_SHORT).show();
        }
        else if((appManager.getResData().getUserLike()!=null) && (appManager.getResData().getUserLike().getFaculty()!=null) )
        {
            List<Integer> likeSessionList = appManager.getResData().getUserLike().getFaculty();
            if (likeSessionList.size() > 0) {

                    likeType = 1;
                    likeId = facultyItem.getId();
                    userId = Integer.parseInt(appManager.getCurrentuserData().getId());

                    if (likeSessionList.contains(likeId)) {
                        isLike = 0;
                    } else {
                        isLike = 1;
                    }

                sendLikeRequest();

            } else {

                    isLike = 1;
                    likeType=1;
                    likeId = facultyItem.getId();
                    userId = Integer.parseInt(appManager.getCurrentuserData().getId());

            sendLikeRequest();

            }
            
        }
        else
        {
            isLike = 1;
            likeType=1;
            likeId = facultyItem.getId();
            userId = Integer.parseInt(appManager.getCurrentuserData().getId());

            sendLikeRequest();

        }



    }


    /**
     * Success needs status 200 and a msg of "Success" in any case. Unlike drops the id from the
     * cached liked list, and like appends it. Status 411 is reported as already liked or not liked
     * depending on isLike. Network failures show a toast.
     */
    private void sendLikeRequest() {

        // userId, likeType, likeId and isLike are sent as checkLikeDislike set them. The callback
        // reads isLike and likeId again when the reply arrives.
        Config.retrofitApi.userLikeDislike(userId,likeType,likeId,isLike).enqueue(new Callback<LikeResponse>() {
            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {

                // The screen may have been left before the reply came.
                if (getActivity() == null) return;
                // msg is compared ignoring case, so "success" also counts. getMsg() must be
                // non-null once the status is 200.
                if(response.body()!=null && response.body().getStatus()==200 && response.body().getMsg().equalsIgnoreCase("Success")){

                    if(isLike!=1)
                    {
                         data=appManager.getResData();

                        // The loop removes by index with remove(i), not by value, and stops at the
                        // first matching id. The toast only appears when a match is found, but the
                        // icon switches to the unliked one either way.
                        for(int i=0;i<data.getUserLike().getFaculty().size();i++)
                        {

                            if(data.getUserLike().getFaculty().get(i) == likeId)
                            {
                                data.getUserLike().getFaculty().remove(i);

                                Toast.makeText(getActivity(), facultyItem.getFullName()+" removed from favourites",Toast.LENGTH_SHORT).show();

                                break;
                            }

                        }

                        appManager.setResData(null);
                        appManager.setResData(data);
                        addFavourite.setImageResource(R.drawable.unfvticon);




                    }
                    else
                    {
                        Toast.makeText(getActivity(),"You liked "+facultyItem.getFullName(),Toast.LENGTH_SHORT).show();


                         data=appManager.getResData();

                        // A first like may find no UserLike or no faculty list in the cache, so
                        // both are created before the id is appended.
                        if(data.getUserLike()==null) data.setUserLike(new UserLike());
                        if(data.getUserLike().getFaculty()==null)
                        {
                            data.getUserLike().setFaculty(new ArrayList<Integer>() );

                        }

                        data.getUserLike().getFaculty().add(likeId);
                        appManager.setResData(data);


                        addFavourite.setImageResource(R.drawable.fvticon);


                    }

                }
                else if(response.body()==null)
                {
                    Toast.makeText(getActivity()," Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getStatus()==411)
                {
                    if(isLike==1)
                    {
                        Toast.makeText(getActivity(),"Already in favourites",Toast.LENGTH_SHORT).show();

                    }
                    else
                    {
                        Toast.makeText(getActivity(), "Not in favourites",Toast.LENGTH_SHORT).show();

                    }
                }
                else if(response.body().getStatus()==404)
                {
                    Toast.makeText(getActivity()," Server Not Found",Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getStatus()==500)
                {
                    Toast.makeText(getActivity()," Server Broken",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getActivity()," Unknown Error Occurred",Toast.LENGTH_SHORT).show();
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
     * Inserts a one-hour event into the device calendar. endDateAndTime is not read here; the end
     * is the start plus 60 × 60 × 1000 = 3,600,000 ms.
     */
    private void addToDeviceCalendar(String startDateAndTime,
                                       String endDateAndTime, String title, String description, String place) {

        GregorianCalendar calDate = new GregorianCalendar();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        int month,day,year,hour,min;
        try {
            // Reformatting into comma-separated numbers lets the split below read each part. For
            // example, "2018-03-01 14:30" becomes "2018,03,01,14,30". If parsing fails, the
            // exception is swallowed and the input is split as given, so it must then already be
            // in that comma form.
            SimpleDateFormat output = new SimpleDateFormat("yyyy,MM,dd,HH,mm");
            Date d = sdf.parse(startDateAndTime);

           startDateAndTime = output.format(d);
        }
        catch (ParseException e){}

        String fields[] =startDateAndTime.split(",");

        year=Integer.parseInt(fields[0]);
        month=Integer.parseInt(fields[1]);
        day=Integer.parseInt(fields[2]);
        hour=Integer.parseInt(fields[3]);
        min=Integer.parseInt(fields[4]);



        // Calendar months count from 0, so month 03 is set as 2. Seconds and milliseconds are not
        // set here and keep the values from when calDate was created.
        calDate.set(year,month-1, day, hour,min);


        long startDate = calDate.getTimeInMillis();

        try {
            ContentResolver cr = getActivity().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startDate);
            values.put(CalendarContract.Events.DTEND, calDate.getTimeInMillis() + 60 * 60 * 1000L);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.EVENT_LOCATION, place);
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            values.put(CalendarContract.Events.CALENDAR_ID, 1);
            // The event time zone is the device's default zone ID, the same zone calDate used to
            // compute the start time.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
            System.out.println(Calendar.getInstance().getTimeZone().getID());
            // Without WRITE_CALENDAR permission the method returns without inserting and without
            // requesting the permission.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            // The insert returns a content Uri whose last path segment is the new event's numeric
            // id. Any exception in this block, including one from a null Uri, is caught and
            // printed rather than thrown.
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

            // get the event ID that is the last element in the Uri
            long eventID = Long.parseLong(uri.getLastPathSegment());

            
            Log.d("Ketan_Event_Id",""+eventID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
