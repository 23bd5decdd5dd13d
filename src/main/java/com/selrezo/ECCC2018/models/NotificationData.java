/*
 * Gson model wrapping the notifications list of NotificationItem. It sits under data in
 * NotificationResponse and is null if that key is missing.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationData{

	@SerializedName("notifications")
	private List<NotificationItem> notifications;

	public List<NotificationItem> getNotifications(){
		return notifications;
	}

	@Override
 	public String toString(){
		return 
			"NotificationData{" + 
			"notifications = '" + notifications + '\'' + 
			"}";
		}
}
