/*
 * Gson model of a date value made of three JSON keys: the date text, a timezone_type number and a
 * timezone name. All three can be set, but only the date has a getter.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class Date{

	@SerializedName("date")
	private String date;

	@SerializedName("timezone_type")
	private int timezoneType;

	@SerializedName("timezone")
	private String timezone;

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setTimezoneType(int timezoneType){
		this.timezoneType = timezoneType;
	}

	public void setTimezone(String timezone){
		this.timezone = timezone;
	}

	/**
	 * toString is the only place timezoneType and timezone can be seen from outside the class.
	 */
	@Override
 	public String toString(){
		return 
			"Date{" + 
			"date = '" + date + '\'' + 
			",timezone_type = '" + timezoneType + '\'' + 
			",timezone = '" + timezone + '\'' + 
			"}";
		}
}
