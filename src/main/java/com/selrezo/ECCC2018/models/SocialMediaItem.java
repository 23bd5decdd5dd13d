/*
 * Gson model for one social media link: a name, an image URL and a target URL, each null when its
 * key is absent.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class SocialMediaItem{

	@SerializedName("name")
	private String name;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("url")
	private String url;

	public String getName(){
		return name;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public String getUrl(){
		return url;
	}

	@Override
 	public String toString(){
		return 
			"SocialMediaItem{" + 
			"name = '" + name + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",url = '" + url + '\'' + 
			"}";
		}
}
