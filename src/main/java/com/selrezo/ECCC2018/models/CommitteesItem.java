/*
 * Gson model of one committee member parsed from JSON: id, full name, biography, country, details
 * and image URL, with getters only.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class CommitteesItem{

	/**
	 * The id is an int, so a missing id key leaves it 0.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("full_name")
	private String fullName;

	@SerializedName("biography")
	private String biography;

	@SerializedName("country")
	private String country;

	@SerializedName("details")
	private String details;

	@SerializedName("image_url")
	private String imageUrl;

	public int getId(){
		return id;
	}

	public String getFullName(){
		return fullName;
	}

	public String getBiography(){
		return biography;
	}

	public String getCountry(){
		return country;
	}

	public String getDetails(){
		return details;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	/**
	 * Fields are labelled by their JSON keys, e.g. full_name rather than fullName.
	 */
	@Override
 	public String toString(){
		return 
			"CommitteesItem{" + 
			"id = '" + id + '\'' + 
			",full_name = '" + fullName + '\'' + 
			",biography = '" + biography + '\'' + 
			",country = '" + country + '\'' + 
			",details = '" + details + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			"}";
		}
}
