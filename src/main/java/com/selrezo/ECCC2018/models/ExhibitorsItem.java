/*
 * Gson model for one exhibitor: a numeric id, name, country, website, location fields, details, an
 * image, and one link per social network, each read from the snake_case key in its SerializedName.
 * Instances are filled only by Gson through reflection, since the class has getters and no
 * setters.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class ExhibitorsItem{

	/**
	 * Stays 0 when the JSON has no id key, because Gson leaves absent fields at their Java
	 * defaults. The String fields stay null the same way.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("country")
	private String country;

	@SerializedName("website")
	private String website;

	@SerializedName("location_name")
	private String locationName;

	@SerializedName("location")
	private String location;

	@SerializedName("details")
	private String details;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("facebook")
	private String facebook;

	@SerializedName("instagram")
	private String instagram;

	@SerializedName("gplus")
	private String gplus;

	@SerializedName("linkedin")
	private String linkedin;

	@SerializedName("youtube")
	private String youtube;

	@SerializedName("twitter")
	private String twitter;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getCountry(){
		return country;
	}

	public String getWebsite(){
		return website;
	}

	public String getLocationName(){
		return locationName;
	}

	public String getLocation(){
		return location;
	}

	public String getDetails(){
		return details;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public String getFacebook(){
		return facebook;
	}

	public String getInstagram(){
		return instagram;
	}

	public String getGplus(){
		return gplus;
	}

	public String getLinkedin(){
		return linkedin;
	}

	public String getYoutube(){
		return youtube;
	}

	public String getTwitter(){
		return twitter;
	}

	/**
	 * Quotes every value, the int id included, and prints absent strings as null, for example id =
	 * '0',name = 'null'. The labels use the JSON key names, such as location_name.
	 */
	@Override
 	public String toString(){
		return 
			"ExhibitorsItem{" + 
			"id = '" + id + '\'' + 
			",name = '" + name + '\'' + 
			",country = '" + country + '\'' + 
			",website = '" + website + '\'' + 
			",location_name = '" + locationName + '\'' + 
			",location = '" + location + '\'' + 
			",details = '" + details + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",facebook = '" + facebook + '\'' + 
			",instagram = '" + instagram + '\'' + 
			",gplus = '" + gplus + '\'' + 
			",linkedin = '" + linkedin + '\'' + 
			",youtube = '" + youtube + '\'' + 
			",twitter = '" + twitter + '\'' + 
			"}";
		}
}
