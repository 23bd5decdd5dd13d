/*
 * Gson model for one notification: a title, a body and a Created object read from created, as
 * listed in NotificationData's notifications.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class NotificationItem{

	@SerializedName("title")
	private String title;

	@SerializedName("body")
	private String body;

	@SerializedName("created")
	private Created created;

	public String getTitle(){
		return title;
	}

	public String getBody(){
		return body;
	}

	public Created getCreated(){
		return created;
	}

	@Override
 	public String toString(){
		return 
			"NotificationItem{" + 
			"title = '" + title + '\'' + 
			",body = '" + body + '\'' + 
			",created = '" + created + '\'' + 
			"}";
		}
}
