/*
 * Gson model holding one string read from the image key, returned by getImage.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class PromotionalImageDeatils{

	@SerializedName("image")
	private String image;

	public String getImage(){
		return image;
	}

	@Override
 	public String toString(){
		return 
			"PromotionalImageDeatils{" + 
			"image = '" + image + '\'' + 
			"}";
		}
}
