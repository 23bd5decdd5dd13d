/*
 * Gson model for the notifications reply: an int status, 0 when absent, and a NotificationData
 * holding the list under data.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class NotificationResponse{

	@SerializedName("status")
	private int status;

	@SerializedName("data")
	private NotificationData data;

	public int getStatus(){
		return status;
	}

	public NotificationData getData(){
		return data;
	}

	@Override
 	public String toString(){
		return 
			"NotificationResponse{" + 
			"status = '" + status + '\'' + 
			",data = '" + data + '\'' + 
			"}";
		}
}
