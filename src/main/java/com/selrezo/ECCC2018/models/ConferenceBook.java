/*
 * Gson model holding the conference book's file_path value, read-only after parsing.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class ConferenceBook{

	@SerializedName("file_path")
	private String filePath;

	public String getFilePath(){
		return filePath;
	}

	@Override
 	public String toString(){
		return 
			"ConferenceBook{" + 
			"file_path = '" + filePath + '\'' + 
			"}";
		}
}
