/*
 * Gson model for one welcome message: a name, a title, the message text and an image URL from
 * image_url. Each is a string, left null when its key is absent.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class WelcomeMessageItem{

	@SerializedName("name")
	private String name;

	@SerializedName("title")
	private String title;

	@SerializedName("message")
	private String message;

	@SerializedName("image_url")
	private String imageUrl;

	public String getName(){
		return name;
	}

	public String getTitle(){
		return title;
	}

	public String getMessage(){
		return message;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	@Override
 	public String toString(){
		return 
			"WelcomeMessageItem{" + 
			"name = '" + name + '\'' + 
			",title = '" + title + '\'' + 
			",message = '" + message + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			"}";
		}
}
