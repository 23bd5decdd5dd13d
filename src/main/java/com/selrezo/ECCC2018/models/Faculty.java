/*
 * Holds one faculty record that Gson fills from JSON. Each @SerializedName string is the exact key
 * read into the field below it, so renaming a Java field is harmless, but editing an annotation
 * string changes which key is read. Gson writes the fields directly, so the setters matter only to
 * code that builds a Faculty by hand. A Faculty can nest ProgramsItem entries, and each of those
 * can carry a Faculty again.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Faculty{

	@SerializedName("country")
	private String country;

	@SerializedName("full_name")
	private String fullName;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("created")
	private Created created;

	@SerializedName("general_information")
	private String generalInformation;

	@SerializedName("description")
	private String description;

	@SerializedName("details")
	private String details;


	/**
	 * An absent "id" key leaves this at 0, since an int cannot be null, so test for 0 rather than
	 * null.
	 */
	@SerializedName("id")
	private int id;


	public void setCountry(String country){
		this.country = country;
	}

	public String getCountry(){
		return country;
	}

	public void setFullName(String fullName){
		this.fullName = fullName;
	}

	public String getFullName(){
		return fullName;
	}

	public void setImageUrl(String imageUrl){
		this.imageUrl = imageUrl;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public void setCreated(Created created){
		this.created = created;
	}

	public Created getCreated(){
		return created;
	}

	public void setGeneralInformation(String generalInformation){
		this.generalInformation = generalInformation;
	}

	public String getGeneralInformation(){
		return generalInformation;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setDetails(String details){
		this.details = details;
	}

	public String getDetails(){
		return details;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	@SerializedName("programs")
	private List<ProgramsItem> programs;

	public void setPrograms(List<ProgramsItem> programs){
		// Keeps the caller's list itself, not a copy, so later edits to that list show through
		// getPrograms.
		this.programs = programs;
	}

	public List<ProgramsItem> getPrograms(){
		return programs;
	}

	@Override
 	public String toString(){
		return 
			"Faculty{" +
			"country = '" + country + '\'' + 
			",full_name = '" + fullName + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",created = '" + created + '\'' + 
			",general_information = '" + generalInformation + '\'' + 
			",description = '" + description + '\'' + 
			",details = '" + details + '\'' + 
			",id = '" + id + '\'' + 
			",programs = '" + programs + '\'' + 
			"}";
		}
}
