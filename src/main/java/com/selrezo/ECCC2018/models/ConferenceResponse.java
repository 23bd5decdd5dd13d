package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class ConferenceResponse{

	@SerializedName("status")
	private int status;

	@SerializedName("msg")
	private String msg;

	public int getStatus(){
		return status;
	}

	public String getMsg(){
		return msg;
	}

	@Override
 	public String toString(){
		return 
			"ConferenceResponse{" + 
			"status = '" + status + '\'' + 
			",msg = '" + msg + '\'' + 
			"}";
		}
}
