/*
 * Gson model holding one text value, read from the JSON key text_value, with no setter.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class AboutNContact{

	@SerializedName("text_value")
	private String textValue;

	public String getTextValue(){
		return textValue;
	}

	@Override
 	public String toString(){
		return 
			"AboutNContact{" + 
			"text_value = '" + textValue + '\'' + 
			"}";
		}
}
