/*
 * One program entry, the element type of a Faculty's "programs" list. Its fields mirror
 * ProgramitemConf, but the times come from the keys "from" and "to" instead of "fromTime" and
 * "toTime". So a JSON object {"from":"a","to":"b"} fills fromTime and toTime here but leaves them
 * null in ProgramitemConf and SingleProgram. All values are stored as received, with no checks.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class ProgramsItem {

    /**
     * Date here is the models-package type, not java.util.Date, since no import names one; the
     * JSON "date" value must fit that type's shape.
     */
    @SerializedName("date")
    private Date date;

    @SerializedName("chairPerson")
    private String chairPerson;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("session")
    private String session;

    /**
     * The key "from" lands in fromTime; only the annotation links the two, so keep it when
     * renaming.
     */
    @SerializedName("from")
    private String fromTime;

    @SerializedName("hall")
    private Hall hall;

    @SerializedName("location")
    private String location;

    @SerializedName("id")
    private int id;

    @SerializedName("detail")
    private String detail;

    /**
     * Likewise, the key "to" lands in toTime.
     */
    @SerializedName("to")
    private String toTime;

    /**
     * Faculty and ProgramsItem can hold each other. Gson builds them as a tree from nested JSON.
     * If objects are linked to each other in a loop by hand, the two toString methods call each
     * other until the stack overflows.
     */
    @SerializedName("faculty")
    private Faculty faculty;

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public void setChairPerson(String chairPerson) {
        this.chairPerson = chairPerson;
    }

    public String getChairPerson() {
        return chairPerson;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSession() {
        return session;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setHall(Hall hall) {
        this.hall = hall;
    }

    public Hall getHall() {
        return hall;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setFaculty(Faculty faculty) {
        this.faculty = faculty;
    }

    public Faculty getFaculty() {
        return faculty;
    }

    @Override
    public String toString() {
        return
                "ProgramsItem{" +
                        "date = '" + date + '\'' +
                        ",chairPerson = '" + chairPerson + '\'' +
                        ",image_url = '" + imageUrl + '\'' +
                        ",session = '" + session + '\'' +
                        ",fromTime = '" + fromTime + '\'' +
                        ",hall = '" + hall + '\'' +
                        ",location = '" + location + '\'' +
                        ",id = '" + id + '\'' +
                        ",detail = '" + detail + '\'' +
                        ",toTime = '" + toTime + '\'' +
                        ",faculty = '" + faculty + '\'' +
                        "}";
    }
}
