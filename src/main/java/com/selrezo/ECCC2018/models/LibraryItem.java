/*
 * Gson model for one library entry: a name, an image URL and a website, each read from its
 * SerializedName key and left null when the key is absent.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class LibraryItem{

	@SerializedName("name")
	private String name;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("website")
	private String website;

	public String getName(){
		return name;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public String getWebsite(){
		return website;
	}

	@Override
 	public String toString(){
		return 
			"LibraryItem{" + 
			"name = '" + name + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",website = '" + website + '\'' + 
			"}";
		}
}
