/*
 * One listing entry read from JSON: an id, an icon and two date strings, plus the HallsItem list
 * under the "halls" key.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramListingItem{

	/**
	 * date and dateO come from separate keys and are both kept as raw strings; nothing here parses
	 * them or relates one to the other.
	 */
	@SerializedName("date")
	private String date;

	@SerializedName("icon")
	private String icon;

	@SerializedName("id")
	private int id;

	/**
	 * Null when the key is missing, so check before iterating the halls.
	 */
	@SerializedName("halls")
	private List<HallsItem> halls;


    @SerializedName("dateO")
    private String dateO;


    public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setIcon(String icon){
		this.icon = icon;
	}

	public String getIcon(){
		return icon;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setHalls(List<HallsItem> halls){
		this.halls = halls;
	}

	public List<HallsItem> getHalls(){
		return halls;
	}

    public void setDateO(String dateO){
        this.dateO = dateO;
    }

    public String getDateO(){
        return dateO;
    }

	@Override
 	public String toString(){
		return 
			"ProgramListingItem{" +
			"date = '" + date + '\'' + 
			",icon = '" + icon + '\'' + 
			",id = '" + id + '\'' + 
			",halls = '" + halls + '\'' + 
                    ",dateO = '" + dateO + '\'' +
			"}";
		}
}
