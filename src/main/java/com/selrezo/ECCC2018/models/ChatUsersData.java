/*
 * Holds the same user-record keys as ChatUser, but binds each field to its JSON key through Gson's
 * @SerializedName, so a Java name can differ from its key, as with imageUrl, feeAED and feeUSD.
 * Gson fills the fields by reflection, so the setters play no part in parsing. A key missing from
 * the JSON leaves String and Object fields null and leaves id at 0. Most fields are String; id is
 * an int, and dtcm is an Object whose runtime type follows whatever JSON value arrives.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

public class ChatUsersData {

	@SerializedName("country")
	private String country;

	@SerializedName("gender")
	private String gender;

	@SerializedName("city")
	private String city;

	@SerializedName("regmode")
	private String regmode;

	@SerializedName("linkedin")
	private String linkedin;

	@SerializedName("type")
	private String type;

	@SerializedName("regdatetime")
	private String regdatetime;

	@SerializedName("ispaied")
	private String ispaied;

	@SerializedName("lname")
	private String lname;

	@SerializedName("twitter")
	private String twitter;

	@SerializedName("isprinted")
	private String isprinted;

	/**
	 * Declared as Object, so Gson stores whatever the JSON holds: null, a String, a Double for any
	 * number, a Boolean, a map for a JSON object or a list for an array.
	 */
	@SerializedName("dtcm")
	private Object dtcm;

	@SerializedName("registererID")
	private String registererID;

	@SerializedName("postalcode")
	private String postalcode;

	@SerializedName("company")
	private String company;

	/**
	 * A primitive int, so a missing key or JSON null leaves 0 rather than null, and that 0 cannot
	 * be told apart from a real id of 0.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("state")
	private String state;

	@SerializedName("row")
	private String row;

	@SerializedName("paidcurrency")
	private String paidcurrency;

	@SerializedName("userprefix")
	private String userprefix;

	@SerializedName("email")
	private String email;

	@SerializedName("fname")
	private String fname;

	@SerializedName("address")
	private String address;

	@SerializedName("usercardtype")
	private String usercardtype;

	/**
	 * The JSON key image_url lands in imageUrl, so the accessors here are getImageUrl and
	 * setImageUrl, unlike ChatUser's getImage_url.
	 */
	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("facebook")
	private String facebook;

	@SerializedName("paiddate")
	private String paiddate;

	@SerializedName("isfree")
	private String isfree;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("registerationID")
	private String registerationID;

	@SerializedName("regvia")
	private String regvia;

	@SerializedName("nationality")
	private String nationality;

	@SerializedName("paidvia")
	private String paidvia;

	@SerializedName("residentfile")
	private String residentfile;

	@SerializedName("phone")
	private String phone;

	/**
	 * fee_AED fills feeAED, and fee_USD below fills feeUSD. Both amounts stay as text, with no
	 * parsing or currency handling in this class.
	 */
	@SerializedName("fee_AED")
	private String feeAED;

	@SerializedName("regdate")
	private String regdate;

	@SerializedName("fee_USD")
	private String feeUSD;

	public void setCountry(String country){
		this.country = country;
	}

	public String getCountry(){
		return country;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getGender(){
		return gender;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setRegmode(String regmode){
		this.regmode = regmode;
	}

	public String getRegmode(){
		return regmode;
	}

	public void setLinkedin(String linkedin){
		this.linkedin = linkedin;
	}

	public String getLinkedin(){
		return linkedin;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setRegdatetime(String regdatetime){
		this.regdatetime = regdatetime;
	}

	public String getRegdatetime(){
		return regdatetime;
	}

	public void setIspaied(String ispaied){
		this.ispaied = ispaied;
	}

	public String getIspaied(){
		return ispaied;
	}

	public void setLname(String lname){
		this.lname = lname;
	}

	public String getLname(){
		return lname;
	}

	public void setTwitter(String twitter){
		this.twitter = twitter;
	}

	public String getTwitter(){
		return twitter;
	}

	public void setIsprinted(String isprinted){
		this.isprinted = isprinted;
	}

	public String getIsprinted(){
		return isprinted;
	}

	public void setDtcm(Object dtcm){
		this.dtcm = dtcm;
	}

	/**
	 * Returns the raw Object. A caller expecting text must check instanceof String before casting,
	 * because a numeric JSON value arrives as a Double.
	 */
	public Object getDtcm(){
		return dtcm;
	}

	public void setRegistererID(String registererID){
		this.registererID = registererID;
	}

	public String getRegistererID(){
		return registererID;
	}

	public void setPostalcode(String postalcode){
		this.postalcode = postalcode;
	}

	public String getPostalcode(){
		return postalcode;
	}

	public void setCompany(String company){
		this.company = company;
	}

	public String getCompany(){
		return company;
	}

	/**
	 * setId and getId work on the primitive, so no null can be stored or returned.
	 */
	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setState(String state){
		this.state = state;
	}

	public String getState(){
		return state;
	}

	public void setRow(String row){
		this.row = row;
	}

	public String getRow(){
		return row;
	}

	public void setPaidcurrency(String paidcurrency){
		this.paidcurrency = paidcurrency;
	}

	public String getPaidcurrency(){
		return paidcurrency;
	}

	public void setUserprefix(String userprefix){
		this.userprefix = userprefix;
	}

	public String getUserprefix(){
		return userprefix;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setFname(String fname){
		this.fname = fname;
	}

	public String getFname(){
		return fname;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setUsercardtype(String usercardtype){
		this.usercardtype = usercardtype;
	}

	public String getUsercardtype(){
		return usercardtype;
	}

	public void setImageUrl(String imageUrl){
		this.imageUrl = imageUrl;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public void setFacebook(String facebook){
		this.facebook = facebook;
	}

	public String getFacebook(){
		return facebook;
	}

	public void setPaiddate(String paiddate){
		this.paiddate = paiddate;
	}

	public String getPaiddate(){
		return paiddate;
	}

	public void setIsfree(String isfree){
		this.isfree = isfree;
	}

	public String getIsfree(){
		return isfree;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setRegisterationID(String registerationID){
		this.registerationID = registerationID;
	}

	public String getRegisterationID(){
		return registerationID;
	}

	public void setRegvia(String regvia){
		this.regvia = regvia;
	}

	public String getRegvia(){
		return regvia;
	}

	public void setNationality(String nationality){
		this.nationality = nationality;
	}

	public String getNationality(){
		return nationality;
	}

	public void setPaidvia(String paidvia){
		this.paidvia = paidvia;
	}

	public String getPaidvia(){
		return paidvia;
	}

	public void setResidentfile(String residentfile){
		this.residentfile = residentfile;
	}

	public String getResidentfile(){
		return residentfile;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public String getPhone(){
		return phone;
	}

	public void setFeeAED(String feeAED){
		this.feeAED = feeAED;
	}

	public String getFeeAED(){
		return feeAED;
	}

	public void setRegdate(String regdate){
		this.regdate = regdate;
	}

	public String getRegdate(){
		return regdate;
	}

	public void setFeeUSD(String feeUSD){
		this.feeUSD = feeUSD;
	}

	public String getFeeUSD(){
		return feeUSD;
	}

	/**
	 * Prints every field under its JSON key rather than its Java name (image_url, fee_AED,
	 * fee_USD), with each value wrapped in single quotes. A null shows as 'null', and the int id
	 * is quoted too, for example id = '0' when the key was absent.
	 */
	@Override
 	public String toString(){
		return 
			"ChatUsersData{" + 
			"country = '" + country + '\'' + 
			",gender = '" + gender + '\'' + 
			",city = '" + city + '\'' + 
			",regmode = '" + regmode + '\'' + 
			",linkedin = '" + linkedin + '\'' + 
			",type = '" + type + '\'' + 
			",regdatetime = '" + regdatetime + '\'' + 
			",ispaied = '" + ispaied + '\'' + 
			",lname = '" + lname + '\'' + 
			",twitter = '" + twitter + '\'' + 
			",isprinted = '" + isprinted + '\'' + 
			",dtcm = '" + dtcm + '\'' + 
			",registererID = '" + registererID + '\'' + 
			",postalcode = '" + postalcode + '\'' + 
			",company = '" + company + '\'' + 
			",id = '" + id + '\'' + 
			",state = '" + state + '\'' + 
			",row = '" + row + '\'' + 
			",paidcurrency = '" + paidcurrency + '\'' + 
			",userprefix = '" + userprefix + '\'' + 
			",email = '" + email + '\'' + 
			",fname = '" + fname + '\'' + 
			",address = '" + address + '\'' + 
			",usercardtype = '" + usercardtype + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",facebook = '" + facebook + '\'' + 
			",paiddate = '" + paiddate + '\'' + 
			",isfree = '" + isfree + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",registerationID = '" + registerationID + '\'' + 
			",regvia = '" + regvia + '\'' + 
			",nationality = '" + nationality + '\'' + 
			",paidvia = '" + paidvia + '\'' + 
			",residentfile = '" + residentfile + '\'' + 
			",phone = '" + phone + '\'' + 
			",fee_AED = '" + feeAED + '\'' + 
			",regdate = '" + regdate + '\'' + 
			",fee_USD = '" + feeUSD + '\'' + 
			"}";
		}
}
