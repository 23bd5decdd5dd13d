/*
 * Holds one user record as plain mutable String properties, each with a getter and setter that
 * store any value as given, including null, with no validation. Every field is text, including id,
 * the fees and the is-flags, so a caller that needs a number or a boolean must parse it first. No
 * field carries a serialization annotation, so under Gson's default naming each JSON key must
 * equal a field name exactly. ChatUsersData covers the same 38 keys but types id as int and dtcm
 * as Object.
 */
package com.selrezo.ECCC2018.models;

public class ChatUser
{
	private String address;

	private String city;

	private String company;

	private String country;

	/**
	 * Typed String here, while ChatUsersData reads the same key into an Object.
	 */
	private String dtcm;

	private String email;

	private String facebook;

	/**
	 * fee_AED and fee_USD keep the underscore in the field name, so name-based mapping binds them
	 * to those exact keys. Both hold text, so any arithmetic on the amounts needs parsing first.
	 */
	private String fee_AED;

	private String fee_USD;

	private String fname;

	private String gender;

	/**
	 * The id is a String here, but ChatUsersData reads the same key into an int, so comparing ids
	 * across the two classes needs a conversion.
	 */
	private String id;

	/**
	 * image_url keeps its snake_case spelling, so its accessors are getImage_url and setImage_url
	 * rather than camel case.
	 */
	private String image_url;

	/**
	 * isfree, ispaied and isprinted hold flags as text. Tests on them must compare strings, and a
	 * missing key leaves null rather than false.
	 */
	private String isfree;

	private String ispaied;

	private String isprinted;

	private String linkedin;

	private String lname;

	private String mobile;

	private String nationality;

	private String paidcurrency;

	private String paiddate;

	private String paidvia;

	private String phone;

	private String postalcode;

	private String regdate;

	private String regdatetime;

	/**
	 * registerationID and registererID differ by only a few letters and are separate keys, so
	 * swapping the two names would bind each to the other's value.
	 */
	private String registerationID;

	private String registererID;

	private String regmode;

	private String regvia;

	private String residentfile;

	private String row;

	private String state;

	private String twitter;

	private String type;

	private String usercardtype;

	private String userprefix;

	/**
	 * The accessors below return and replace the stored reference directly, with no checks or
	 * conversion.
	 */
	public String getPostalcode ()
	{
		return postalcode;
	}

	public void setPostalcode (String postalcode)
	{
		this.postalcode = postalcode;
	}

	public String getPhone ()
	{
		return phone;
	}

	public void setPhone (String phone)
	{
		this.phone = phone;
	}

	public String getUserprefix ()
	{
		return userprefix;
	}

	public void setUserprefix (String userprefix)
	{
		this.userprefix = userprefix;
	}

	public String getDtcm ()
	{
		return dtcm;
	}

	public void setDtcm (String dtcm)
	{
		this.dtcm = dtcm;
	}

	public String getUsercardtype ()
	{
		return usercardtype;
	}

	public void setUsercardtype (String usercardtype)
	{
		this.usercardtype = usercardtype;
	}

	public String getState ()
	{
		return state;
	}

	public void setState (String state)
	{
		this.state = state;
	}

	public String getPaidvia ()
	{
		return paidvia;
	}

	public void setPaidvia (String paidvia)
	{
		this.paidvia = paidvia;
	}

	public String getFee_AED ()
	{
		return fee_AED;
	}

	public void setFee_AED (String fee_AED)
	{
		this.fee_AED = fee_AED;
	}

	public String getType ()
	{
		return type;
	}

	public void setType (String type)
	{
		this.type = type;
	}

	public String getRegisterationID ()
	{
		return registerationID;
	}

	public void setRegisterationID (String registerationID)
	{
		this.registerationID = registerationID;
	}

	public String getCity ()
	{
		return city;
	}

	public void setCity (String city)
	{
		this.city = city;
	}

	public String getId ()
	{
		return id;
	}

	public void setId (String id)
	{
		this.id = id;
	}

	public String getTwitter ()
	{
		return twitter;
	}

	public void setTwitter (String twitter)
	{
		this.twitter = twitter;
	}

	public String getRegdatetime ()
	{
		return regdatetime;
	}

	public void setRegdatetime (String regdatetime)
	{
		this.regdatetime = regdatetime;
	}

	public String getIsprinted ()
	{
		return isprinted;
	}

	public void setIsprinted (String isprinted)
	{
		this.isprinted = isprinted;
	}

	public String getImage_url ()
	{
		return image_url;
	}

	public void setImage_url (String image_url)
	{
		this.image_url = image_url;
	}

	public String getRegdate ()
	{
		return regdate;
	}

	public void setRegdate (String regdate)
	{
		this.regdate = regdate;
	}

	public String getFacebook ()
	{
		return facebook;
	}

	public void setFacebook (String facebook)
	{
		this.facebook = facebook;
	}

	public String getPaidcurrency ()
	{
		return paidcurrency;
	}

	public void setPaidcurrency (String paidcurrency)
	{
		this.paidcurrency = paidcurrency;
	}

	public String getIspaied ()
	{
		return ispaied;
	}

	public void setIspaied (String ispaied)
	{
		this.ispaied = ispaied;
	}

	public String getGender ()
	{
		return gender;
	}

	public void setGender (String gender)
	{
		this.gender = gender;
	}

	public String getRegistererID ()
	{
		return registererID;
	}

	public void setRegistererID (String registererID)
	{
		this.registererID = registererID;
	}

	public String getFname ()
	{
		return fname;
	}

	public void setFname (String fname)
	{
		this.fname = fname;
	}

	public String getPaiddate ()
	{
		return paiddate;
	}

	public void setPaiddate (String paiddate)
	{
		this.paiddate = paiddate;
	}

	public String getLname ()
	{
		return lname;
	}

	public void setLname (String lname)
	{
		this.lname = lname;
	}

	public String getResidentfile ()
	{
		return residentfile;
	}

	public void setResidentfile (String residentfile)
	{
		this.residentfile = residentfile;
	}

	public String getLinkedin ()
	{
		return linkedin;
	}

	public void setLinkedin (String linkedin)
	{
		this.linkedin = linkedin;
	}

	public String getRegmode ()
	{
		return regmode;
	}

	public void setRegmode (String regmode)
	{
		this.regmode = regmode;
	}

	public String getIsfree ()
	{
		return isfree;
	}

	public void setIsfree (String isfree)
	{
		this.isfree = isfree;
	}

	public String getRegvia ()
	{
		return regvia;
	}

	public void setRegvia (String regvia)
	{
		this.regvia = regvia;
	}

	public String getRow ()
	{
		return row;
	}

	public void setRow (String row)
	{
		this.row = row;
	}

	public String getCountry ()
	{
		return country;
	}

	public void setCountry (String country)
	{
		this.country = country;
	}

	public String getNationality ()
	{
		return nationality;
	}

	public void setNationality (String nationality)
	{
		this.nationality = nationality;
	}

	public String getAddress ()
	{
		return address;
	}

	public void setAddress (String address)
	{
		this.address = address;
	}

	public String getEmail ()
	{
		return email;
	}

	public void setEmail (String email)
	{
		this.email = email;
	}

	public String getCompany ()
	{
		return company;
	}

	public void setCompany (String company)
	{
		this.company = company;
	}

	public String getFee_USD ()
	{
		return fee_USD;
	}

	public void setFee_USD (String fee_USD)
	{
		this.fee_USD = fee_USD;
	}

	public String getMobile ()
	{
		return mobile;
	}

	public void setMobile (String mobile)
	{
		this.mobile = mobile;
	}

	/**
	 * Lists all 38 fields under the fixed label ClassPojo, not the class name, and in an order
	 * different from the declarations. Values are unquoted, so a null prints as the word null and
	 * an empty string shows as nothing after the equals sign.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [postalcode = "+postalcode+", phone = "+phone+", userprefix = "+userprefix+", dtcm = "+dtcm+", usercardtype = "+usercardtype+", state = "+state+", paidvia = "+paidvia+", fee_AED = "+fee_AED+", type = "+type+", registerationID = "+registerationID+", city = "+city+", id = "+id+", twitter = "+twitter+", regdatetime = "+regdatetime+", isprinted = "+isprinted+", image_url = "+image_url+", regdate = "+regdate+", facebook = "+facebook+", paidcurrency = "+paidcurrency+", ispaied = "+ispaied+", gender = "+gender+", registererID = "+registererID+", fname = "+fname+", paiddate = "+paiddate+", lname = "+lname+", residentfile = "+residentfile+", linkedin = "+linkedin+", regmode = "+regmode+", isfree = "+isfree+", regvia = "+regvia+", row = "+row+", country = "+country+", nationality = "+nationality+", address = "+address+", email = "+email+", company = "+company+", fee_USD = "+fee_USD+", mobile = "+mobile+"]";
	}
}
