/*
 * Gson model of one committee category: a title, an image URL and the CommitteesItem members under
 * the committees key, all read-only.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommitteeCategoriesItem{

	@SerializedName("title")
	private String title;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("committees")
	private List<CommitteesItem> committees;

	public String getTitle(){
		return title;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public List<CommitteesItem> getCommittees(){
		return committees;
	}

	/**
	 * Nested committees are printed through each CommitteesItem's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"CommitteeCategoriesItem{" + 
			"title = '" + title + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",committees = '" + committees + '\'' + 
			"}";
		}
}
