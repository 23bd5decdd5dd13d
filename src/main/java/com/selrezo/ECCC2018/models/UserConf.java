/*
 * Gathers the programs, faculty and exhibitor lists read from one JSON object; each setter keeps
 * the list it is given by reference, without copying.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserConf {


    @SerializedName("programs")
    private List<ProgramitemConf> programs;

    @SerializedName("faculty")
    private List<FacultiesItem> faculty;

    /**
     * The JSON key is the singular "exhibitor" while the field and accessors are plural; only the
     * key string has to match the source.
     */
    @SerializedName("exhibitor")
    private List<ExhibitorsItem> exhibitors;

    public List<ExhibitorsItem> getExhibitors() {
        return exhibitors;
    }

    public void setExhibitors(List<ExhibitorsItem> exhibitors) {
        this.exhibitors = exhibitors;
    }

    public void setPrograms(List<ProgramitemConf> programs) {
        this.programs = programs;
    }

    public List<ProgramitemConf> getPrograms() {
        return programs;
    }

    /**
     * Null until set or parsed; a reply without "faculty" leaves it null.
     */
    public void setFaculty(List<FacultiesItem> faculty) {
        this.faculty = faculty;
    }

    public List<FacultiesItem> getFaculty() {
        return faculty;
    }

    @Override
    public String toString() {
        return
                "UserConf{" +
                        "programs = '" + programs + '\'' +
                        ",faculty = '" + faculty + '\'' +
                        "}";
    }
}
