/*
 * Gson model for one map entry: a name, an image and a location, all strings read from same-named
 * keys and null when a key is absent.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class MapListingItem{

	@SerializedName("name")
	private String name;

	@SerializedName("image")
	private String image;

	@SerializedName("location")
	private String location;

	public String getName(){
		return name;
	}

	public String getImage(){
		return image;
	}

	public String getLocation(){
		return location;
	}

	@Override
 	public String toString(){
		return 
			"MapListingItem{" + 
			"name = '" + name + '\'' + 
			",image = '" + image + '\'' + 
			",location = '" + location + '\'' + 
			"}";
		}
}
