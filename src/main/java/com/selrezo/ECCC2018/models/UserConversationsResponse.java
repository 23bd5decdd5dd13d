/*
 * Gson model for a user's conversations: an int status and a ConversationItem list read from the
 * data key into conversationList. toString labels that list data, after the JSON key rather than
 * the field name.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserConversationsResponse{

	@SerializedName("status")
	private int status;

	@SerializedName("data")
	private List<ConversationItem> conversationList;

	public int getStatus(){
		return status;
	}

	public List<ConversationItem> getConversationList(){
		return conversationList;
	}

	@Override
 	public String toString(){
		return 
			"UserConversationsResponse{" + 
			"status = '" + status + '\'' + 
			",data = '" + conversationList + '\'' + 
			"}";
		}
}
