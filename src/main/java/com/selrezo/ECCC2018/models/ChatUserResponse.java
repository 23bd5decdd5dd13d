/*
 * Gson model of the chat users reply: an int status and a list of ChatUsersData, both read-only
 * after parsing.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatUserResponse{

	/**
	 * Status stays 0 when the JSON has no status key.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("data")
	private List<ChatUsersData> data;

	public int getStatus(){
		return status;
	}

	public List<ChatUsersData> getData(){
		return data;
	}

	@Override
 	public String toString(){
		return 
			"ChatUserResponse{" + 
			"status = '" + status + '\'' + 
			",data = '" + data + '\'' + 
			"}";
		}
}
