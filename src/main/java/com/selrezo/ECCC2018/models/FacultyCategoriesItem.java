/*
 * Gson model for a faculty category: a title, an image URL and its members as a FacultiesItem
 * list.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacultyCategoriesItem{

	@SerializedName("title")
	private String title;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("faculties")
	private List<FacultiesItem> faculties;

	public String getTitle(){
		return title;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public List<FacultiesItem> getFaculties(){
		return faculties;
	}

	/**
	 * The list prints through List.toString, as '[...]' of each item's text, or as 'null' when the
	 * key is absent.
	 */
	@Override
 	public String toString(){
		return 
			"FacultyCategoriesItem{" + 
			"title = '" + title + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",faculties = '" + faculties + '\'' + 
			"}";
		}
}
