/*
 * Gson model for a login reply: an int status and the user's UserData under data, which the tests
 * store as the current user.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class LoginResponse{

	@SerializedName("status")
	private int status;

	@SerializedName("data")
	private UserData data;

	public int getStatus(){
		return status;
	}

	public UserData getData(){
		return data;
	}

	@Override
 	public String toString(){
		return 
			"LoginResponse{" + 
			"status = '" + status + '\'' + 
			",data = '" + data + '\'' + 
			"}";
		}
}
