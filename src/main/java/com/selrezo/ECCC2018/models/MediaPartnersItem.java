/*
 * Gson model for a media partner: a name, an image URL and a website URL read from website_url.
 * SponsorsItem extends it, so sponsors parse from the same keys.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class MediaPartnersItem{

	@SerializedName("name")
	private String name;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("website_url")
	private String websiteUrl;

	public String getName(){
		return name;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public String getWebsiteUrl(){
		return websiteUrl;
	}

	@Override
 	public String toString(){
		return 
			"MediaPartnersItem{" + 
			"name = '" + name + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",website_url = '" + websiteUrl + '\'' + 
			"}";
		}
}
