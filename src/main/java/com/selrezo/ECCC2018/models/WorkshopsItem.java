/*
 * Gson model for one workshop: a name, the day as plain text, two image URLs from image_url and
 * workshop_detail_image, and a nested Hall object read from hall.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class WorkshopsItem{

	@SerializedName("name")
	private String name;

	@SerializedName("day")
	private String day;

	@SerializedName("hall")
	private Hall hall;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("workshop_detail_image")
	private String workshopDetailImage;

	public String getName(){
		return name;
	}

	public String getDay(){
		return day;
	}

	public Hall getHall(){
		return hall;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public String getWorkshopDetailImage(){
		return workshopDetailImage;
	}

	/**
	 * The hall prints through Hall.toString and nests the quotes, for example hall = 'Hall{title =
	 * 'A'}'. It prints 'null' when absent.
	 */
	@Override
 	public String toString(){
		return 
			"WorkshopsItem{" + 
			"name = '" + name + '\'' + 
			",day = '" + day + '\'' + 
			",hall = '" + hall + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",workshop_detail_image = '" + workshopDetailImage + '\'' + 
			"}";
		}
}
