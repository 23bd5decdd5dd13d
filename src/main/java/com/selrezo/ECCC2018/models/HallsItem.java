/*
 * Gson model for a hall: a title, an image URL and a nested Programs object read from the programs
 * key. toString embeds that object through Programs' own toString.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class HallsItem{

	@SerializedName("title")
	private String title;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("programs")
	private Programs programs;

	public String getTitle(){
		return title;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public Programs getPrograms(){
		return programs;
	}

	@Override
 	public String toString(){
		return 
			"HallsItem{" + 
			"title = '" + title + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",programs = '" + programs + '\'' + 
			"}";
		}
}
