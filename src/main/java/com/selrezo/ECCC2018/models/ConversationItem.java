/*
 * Gson model of one chat conversation: a string id, a ChatUser and a MessageData. Only the message
 * has a setter, so it can be replaced after parsing while id and user stay fixed.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class ConversationItem{

	@SerializedName("id")
	private String id;

	@SerializedName("user")
	private ChatUser user;

	@SerializedName("message")
	private MessageData message;

	public String getId(){
		return id;
	}

	public ChatUser getUser(){
		return user;
	}

	public void setMessage(MessageData message){
		this.message = message;
	}

	public MessageData getMessage(){
		return message;
	}

	@Override
 	public String toString(){
		return 
			"ConversationItem{" + 
			"id = '" + id + '\'' + 
			",user = '" + user + '\'' + 
			",message = '" + message + '\'' + 
			"}";
		}
}
