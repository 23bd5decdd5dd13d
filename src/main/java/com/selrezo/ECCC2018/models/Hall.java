/*
 * Gson model holding only a hall title; WorkshopsItem reads one from its hall key.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class Hall{

	@SerializedName("title")
	private String title;

	public String getTitle(){
		return title;
	}

	@Override
 	public String toString(){
		return 
			"Hall{" + 
			"title = '" + title + '\'' + 
			"}";
		}
}
