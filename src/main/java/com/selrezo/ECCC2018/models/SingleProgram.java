/*
 * A program entry as Programs lists it under each time range. It reads the same keys as
 * ProgramitemConf, "fromTime" and "toTime" included, but keeps date as a plain String rather than
 * the package's Date type. The date therefore arrives exactly as written in the JSON, and nothing
 * checks its format.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class SingleProgram{

	/**
	 * A String here, unlike the Date in ProgramsItem and ProgramitemConf, so moving a date between
	 * these classes needs an explicit conversion.
	 */
	@SerializedName("date")
	private String date;

	@SerializedName("chairPerson")
	private String chairPerson;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("session")
	private String session;

	@SerializedName("fromTime")
	private String fromTime;

	@SerializedName("hall")
	private Hall hall;

	@SerializedName("location")
	private String location;

	/**
	 * 0 when the JSON omits "id", since an int cannot be null.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("detail")
	private String detail;

	@SerializedName("toTime")
	private String toTime;

	/**
	 * Null when the key is missing, so check it before calling getFaculty().getFullName() or
	 * similar.
	 */
	@SerializedName("faculty")
	private Faculty faculty;

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setChairPerson(String chairPerson){
		this.chairPerson = chairPerson;
	}

	public String getChairPerson(){
		return chairPerson;
	}

	public void setImageUrl(String imageUrl){
		this.imageUrl = imageUrl;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public void setSession(String session){
		this.session = session;
	}

	public String getSession(){
		return session;
	}

	public void setFromTime(String fromTime){
		this.fromTime = fromTime;
	}

	public String getFromTime(){
		return fromTime;
	}

	public void setHall(Hall hall){
		this.hall = hall;
	}

	public Hall getHall(){
		return hall;
	}

	public void setLocation(String location){
		this.location = location;
	}

	public String getLocation(){
		return location;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setDetail(String detail){
		this.detail = detail;
	}

	public String getDetail(){
		return detail;
	}

	public void setToTime(String toTime){
		this.toTime = toTime;
	}

	public String getToTime(){
		return toTime;
	}

	public void setFaculty(Faculty faculty){
		this.faculty = faculty;
	}

	public Faculty getFaculty(){
		return faculty;
	}

	@Override
 	public String toString(){
		// Builds the text from every field, the nested Hall and Faculty included; string
		// concatenation prints null members as null rather than throwing.
		return 
			"SingleProgram{" +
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
