/*
 * Gson model for one conversation's reply: an int status, a msg string, and the messages as a
 * MessageData list under data. toString prints the list as '[...]' or as 'null'.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecificConversation{

	@SerializedName("status")
	private int status;

	@SerializedName("msg")
	private String msg;

	@SerializedName("data")
	private List<MessageData> data;

	public int getStatus(){
		return status;
	}

	public String getMsg(){
		return msg;
	}

	public List<MessageData> getData(){
		return data;
	}

	@Override
 	public String toString(){
		return 
			"SpecificConversation{" + 
			"status = '" + status + '\'' + 
			",msg = '" + msg + '\'' + 
			",data = '" + data + '\'' + 
			"}";
		}
}
