/*
 * Gson model for the reply to a sent message: an int status, a msg string, and the message itself
 * as one MessageData under data.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class SendSmsResponse{

	@SerializedName("status")
	private int status;

	@SerializedName("msg")
	private String msg;

	@SerializedName("data")
	private MessageData data;

	public int getStatus(){
		return status;
	}

	public String getMsg(){
		return msg;
	}

	public MessageData getData(){
		return data;
	}

	@Override
 	public String toString(){
		return 
			"SendSmsResponse{" + 
			"status = '" + status + '\'' + 
			",msg = '" + msg + '\'' + 
			",data = '" + data + '\'' + 
			"}";
		}
}
