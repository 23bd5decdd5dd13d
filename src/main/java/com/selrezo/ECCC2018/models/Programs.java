/*
 * Groups SingleProgram entries under two time-range keys of one JSON object.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Programs {
	/**
	 * The keys "08:00-13:00" and "14:00-18:00" are not legal Java names, so the annotation is the
	 * only link between key and field. A reply without one of these keys leaves that list null,
	 * and its getter returns null.
	 */
	@SerializedName("08:00-13:00")
	private List<SingleProgram> jsonMember08001300;

	@SerializedName("14:00-18:00")
	private List<SingleProgram> jsonMember14001800;

	public List<SingleProgram> getJsonMember08001300() {
		return jsonMember08001300;
	}

	public void setJsonMember08001300(List<SingleProgram> jsonMember08001300) {
		this.jsonMember08001300 = jsonMember08001300;
	}

	public List<SingleProgram> getJsonMember14001800() {
		return jsonMember14001800;
	}

	public void setJsonMember14001800(List<SingleProgram> jsonMember14001800) {
		this.jsonMember14001800 = jsonMember14001800;
	}

	@Override
	public String toString() {
		return "Programs{" +
				"08:00-13:00 = '" + jsonMember08001300 + '\'' +
				",14:00-18:00 = '" + jsonMember14001800 + '\'' +
				"}";
	}


}
