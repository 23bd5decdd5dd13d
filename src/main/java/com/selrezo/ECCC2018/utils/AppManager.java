/*
 * Holds app-wide state shared between screens and services in plain fields: the position picked in
 * each list, the current program and title, the chat screen flags and the chat sender id. The
 * logged-in user and the downloaded data are stored instead as JSON in the private "ECCC"
 * preferences file, which outlives the process. The preference-backed methods need an instance
 * built with a Context. The shared instance from getInstance is built with the empty constructor,
 * so it has no preferences and serves the in-memory fields.
 */
package com.selrezo.ECCC2018.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrezo.ECCC2018.models.Data;
import com.selrezo.ECCC2018.models.SingleProgram;
import com.selrezo.ECCC2018.models.UserData;

public class AppManager {
    private SharedPreferences preferences;
    /**
     * One editor is opened per instance and reused; each write ends with apply, which saves in the
     * background.
     */
    private SharedPreferences.Editor editor;
    public AppManager(){

    }
    public AppManager(Context context){
        preferences = context.getSharedPreferences("ECCC", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String imageUrl;
    /**
     * These counters and ids start at 0 until a screen sets them.
     */
    private int responseflag = 0, fromuser = 0,senderId=0;
    private int commitie_catagory_position;

    public boolean isInCalender() {
        return inCalender;
    }

    public void setInCalender(boolean inCalender) {
        this.inCalender = inCalender;
    }

    private boolean inCalender = false;

    /**
     * FcmMessagingService compares this with the user1 id of an incoming chat message to decide
     * whether the open conversation takes it.
     */
    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public boolean isChatActivityOpened() {
        return isChatActivityOpened;
    }

    public void setChatActivityOpened(boolean chatActivityOpened) {
        isChatActivityOpened = chatActivityOpened;
    }

    public boolean isSpecificChatOpened() {
        return isSpecificChatOpened;
    }

    public void setSpecificChatOpened(boolean specificChatOpened) {
        isSpecificChatOpened = specificChatOpened;
    }

    /**
     * Both start false, so until a chat screen sets them every incoming chat message is shown as a
     * notification.
     */
    private boolean isChatActivityOpened = false, isSpecificChatOpened = false;


    public int getExhibitorposition() {
        return exhibitorposition;
    }

    public void setExhibitorposition(int exhibitorposition) {
        this.exhibitorposition = exhibitorposition;
    }

    public int getCommitie_catagory_position() {
        return commitie_catagory_position;
    }

    public void setCommitie_catagory_position(int commitie_catagory_position) {
        this.commitie_catagory_position = commitie_catagory_position;
    }

    public int getUserProgramIndex() {
        return userProgramIndex;
    }

    public void setUserProgramIndex(int userProgramIndex) {
        this.userProgramIndex = userProgramIndex;
    }

    private int userProgramIndex;

    public int getWorkshop_item_position() {
        return workshop_item_position;
    }

    public void setWorkshop_item_position(int workshop_item_position) {
        this.workshop_item_position = workshop_item_position;
    }

    private int workshop_item_position;

    public int getCourses_item_position() {
        return courses_item_position;
    }

    public void setCourses_item_position(int courses_item_position) {
        this.courses_item_position = courses_item_position;
    }

    private int courses_item_position;

    public int getFacultyitem_position() {
        return facultyitem_position;
    }

    public void setFacultyitem_position(int facultyitem_position) {
        this.facultyitem_position = facultyitem_position;
    }

    private int facultyitem_position;

    public int getFaculty_catag_position() {
        return faculty_catag_position;
    }

    public void setFaculty_catag_position(int faculty_catag_position) {
        this.faculty_catag_position = faculty_catag_position;
    }

    private int faculty_catag_position;

    public int getProgramListingPosition() {
        return programListingPosition;
    }

    public void setProgramListingPosition(int programListingPosition) {
        this.programListingPosition = programListingPosition;
    }

    private int programListingPosition;

    public int getProgramPosition() {
        return programPosition;
    }

    public void setProgramPosition(int programPosition) {
        this.programPosition = programPosition;
    }

    private int programPosition;

    public SingleProgram getSingleProgram() {
        return singleProgram;
    }

    public void setSingleProgram(SingleProgram singleProgram) {
        this.singleProgram = singleProgram;
    }

    private SingleProgram singleProgram;
    private int welcomeposition,mapposition,imageFramePosition;
    private String title;

    public int getFromuser() {
        return fromuser;
    }

    public void setFromuser(int fromuser) {
        this.fromuser = fromuser;
    }

    public int getResponseflag() {
        return responseflag;
    }

    public void setResponseflag(int responseflag) {
        this.responseflag = responseflag;
    }


    /**
     * An absent "userdata" key reads as the default empty string and yields null; any other value
     * is parsed back into UserData with Gson.
     */
    public UserData getCurrentuserData() {
        if(preferences.getString("userdata","")==null || preferences.getString("userdata","").equalsIgnoreCase("")){
            return null;
        }else {
            return Config.gson.fromJson(preferences.getString("userdata",""),UserData.class);
        }
    }

    /**
     * Storing null under a key removes it, so after setCurrentUserData(null), getCurrentuserData
     * reads the empty default and returns null.
     */
    public void setCurrentUserData(UserData currentuserData) {
        if(currentuserData == null){
            editor.putString("userdata",null);
            editor.apply();
        }else {
            editor.putString("userdata",Config.gson.toJson(currentuserData));
            editor.apply();
        }

    }


    public int getImageFramePosition() {
        return imageFramePosition;
    }

    public void setImageFramePosition(int imageFramePosition) {
        this.imageFramePosition = imageFramePosition;
    }

    public int getMapposition() {
        return mapposition;
    }

    public void setMapposition(int mapposition) {
        this.mapposition = mapposition;
    }

    public int getWelcomeposition() {
        return welcomeposition;
    }
    public void setWelcomeposition(int welcomeposition) {
        this.welcomeposition = welcomeposition;
    }


    private int exhibitorposition;

    public int getCommitiePosition() {
        return commitiePosition;
    }

    public void setCommitiePosition(int commitiePosition) {
        this.commitiePosition = commitiePosition;
    }

    private int commitiePosition;
    /**
     * The "data" key is read the same way as "userdata", but saving it has no separate null
     * branch.
     */
    public Data getResData() {
        if(preferences.getString("data","").equalsIgnoreCase("")){
            return null;
        }else {
            return Config.gson.fromJson(preferences.getString("data",""),Data.class);
        }
    }
    public void setResData(Data resData) {
        // Gson writes null as the text "null", which getResData parses back to null, so
        // setResData(null) followed by getResData also gives null.
        editor.putString("data",Config.gson.toJson(resData));
        editor.apply();
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The JVM creates the instance once, thread-safely, the first time getInstance touches this
     * holder class.
     */
    private static class SingletonHelper {
        private static final AppManager uniqInstance = new AppManager();
    }

    public static AppManager getInstance() {
        return SingletonHelper.uniqInstance;
    }
}
