/*
 * Gson model for a reply that holds one file_path string, with a getter and a debug toString.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class Eccc{

	@SerializedName("file_path")
	private String filePath;

	public String getFilePath(){
		return filePath;
	}

	@Override
 	public String toString(){
		return 
			"Eccc{" + 
			"file_path = '" + filePath + '\'' + 
			"}";
		}
}
