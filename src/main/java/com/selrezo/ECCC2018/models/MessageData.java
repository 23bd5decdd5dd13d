/*
 * Gson model for one chat message: the participants as user1 and user2 objects, the message text
 * and a Created object. SendSmsResponse carries one of these, and SpecificConversation carries a
 * list of them. toString nests each object's own text.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class MessageData{

	@SerializedName("user1")
	private user1 user1;

	@SerializedName("user2")
	private user2 user2;

	@SerializedName("message")
	private String message;

	@SerializedName("created")
	private Created created;

	public user1 getUser1(){
		return user1;
	}

	public user2 getUser2(){
		return user2;
	}

	public String getMessage(){
		return message;
	}

	public Created getCreated(){
		return created;
	}

	@Override
 	public String toString(){
		return 
			"MessageData{" + 
			"user1 = '" + user1 + '\'' + 
			",user2 = '" + user2 + '\'' + 
			",message = '" + message + '\'' + 
			",created = '" + created + '\'' + 
			"}";
		}
}
