/*
 * Gson model holding only an int status, which stays 0 when the reply omits it.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class TokenResponse{

	@SerializedName("status")
	private int status;

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"TokenResponse{" + 
			"status = '" + status + '\'' + 
			"}";
		}
}
