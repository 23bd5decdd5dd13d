/*
 * Top-level envelope that Gson fills from a JSON reply: a status code, a content type and a
 * request method, with the payload under the "data" key handed on through getData.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class MainResponse{

	@SerializedName("content_type")
	private String contentType;

	@SerializedName("data")
	private Data data;

	@SerializedName("request_method")
	private String requestMethod;

	/**
	 * An absent "status" key leaves 0 here, which reads the same as a status of 0 actually sent.
	 */
	@SerializedName("status")
	private int status;

	public void setContentType(String contentType){
		this.contentType = contentType;
	}

	public String getContentType(){
		return contentType;
	}

	public void setData(Data data){
		this.data = data;
	}

	public Data getData(){
		return data;
	}

	public void setRequestMethod(String requestMethod){
		this.requestMethod = requestMethod;
	}

	public String getRequestMethod(){
		return requestMethod;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"MainResponse{" +
			"content_type = '" + contentType + '\'' + 
			",data = '" + data + '\'' + 
			",request_method = '" + requestMethod + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
