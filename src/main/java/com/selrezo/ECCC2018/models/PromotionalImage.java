/*
 * Wraps the single "data" object of a promotional-image reply; getData returns null when that key
 * is absent.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class PromotionalImage{

	@SerializedName("data")
	private PromotionalImageDeatils data;

	public void setData(PromotionalImageDeatils data){
		this.data = data;
	}

	public PromotionalImageDeatils getData(){
		return data;
	}

	@Override
 	public String toString(){
		return 
			"PromotionalImage{" +
			"data = '" + data + '\'' + 
			"}";
		}
}
