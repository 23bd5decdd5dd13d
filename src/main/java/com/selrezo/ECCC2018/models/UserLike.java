/*
 * Holds four lists of integers read from the JSON keys committee, exhibitor, programs and faculty,
 * with plain accessors.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLike {

    /**
     * Elements are boxed Integer. A null inside the JSON array becomes a null element, and
     * comparing two elements with == tests identity, not value, so use equals.
     */
    @SerializedName("committee")
    private List<Integer> committee;

    @SerializedName("exhibitor")
    private List<Integer> exhibitor;

    @SerializedName("programs")
    private List<Integer> programs;

    @SerializedName("faculty")
    private List<Integer> faculty;

    public void setCommittee(List<Integer> committee) {
        this.committee = committee;
    }

    public List<Integer> getCommittee() {
        return committee;
    }

    public void setExhibitor(List<Integer> exhibitor) {
        this.exhibitor = exhibitor;
    }

    public List<Integer> getExhibitor() {
        return exhibitor;
    }

    public void setPrograms(List<Integer> programs) {
        this.programs = programs;
    }

    /**
     * Returns the stored list itself. contains(7) boxes its argument and compares with equals, but
     * it throws if the key was missing and the list is null.
     */
    public List<Integer> getPrograms() {
        return programs;
    }

    public void setFaculty(List<Integer> faculty) {
        this.faculty = faculty;
    }

    public List<Integer> getFaculty() {
        return faculty;
    }

    @Override
    public String toString() {
        return
                "UserLike{" +
                        "committee = '" + committee + '\'' +
                        ",exhibitor = '" + exhibitor + '\'' +
                        ",programs = '" + programs + '\'' +
                        ",faculty = '" + faculty + '\'' +
                        "}";
    }
}
