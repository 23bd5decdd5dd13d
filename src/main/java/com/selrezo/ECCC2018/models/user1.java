/*
 * Holds one record of text attributes plus a numeric id as a mutable bean. Each private field is
 * written only through its setter and read through its matching getter, and toString joins all of
 * them into one line. Nothing checks, converts or trims a value on the way in, so a field keeps
 * exactly what was last set, including null or empty text. No constructor is declared, so the
 * implicit no-argument one leaves every String null and id at 0 until setters run.
 */
package com.selrezo.ECCC2018.models;

/**
 * Object's equals and hashCode are not overridden, so two instances with identical field values
 * still compare unequal and hash separately. Keep this in mind before putting instances in sets or
 * using them as map keys.
 */
public class user1 {
    private String postalcode;

    private String phone;

    private String userprefix;

    private String dtcm;

    private String usercardtype;

    private String state;

    private String paidvia;

    /**
     * Kept as text rather than a number, so no arithmetic or format check applies. "100.50" and
     * "abc" are stored alike, and any caller that needs a sum must parse the value first.
     */
    private String fee_AED;

    private String type;

    private String registerationID;

    private String city;

    /**
     * The only primitive field, so unlike the others it can never be null. An instance whose setId
     * was never called reports 0 here and in toString.
     */
    private int id;

    private String twitter;

    /**
     * Dates and times here and in regdate and paiddate are plain Strings, so no parsing, ordering
     * or time-zone handling happens in this class.
     */
    private String regdatetime;

    /**
     * The is-prefixed fields (isprinted, ispaied, isfree) are Strings, not booleans, so any text
     * is accepted. Nothing inside this class treats a value as true or false; callers decide what
     * the stored text means.
     */
    private String isprinted;

    private String image_url;

    private String regdate;

    private String facebook;

    private String paidcurrency;

    private String ispaied;

    private String gender;

    private String registererID;

    private String fname;

    private String paiddate;

    private String lname;

    private String residentfile;

    private String linkedin;

    private String regmode;

    private String isfree;

    private String regvia;

    private String row;

    private String country;

    private String nationality;

    private String address;

    private String email;

    private String company;

    private String fee_USD;

    private String mobile;

    /**
     * Each getter below returns the field reference as stored, and each setter replaces it with no
     * null or format check, so a set followed by a get hands back the same value.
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

    public int getId ()
    {
        return id;
    }

    /**
     * Accepts any int, including negative values and 0; nothing here enforces uniqueness or a
     * range.
     */
    public void setId (int id)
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

    /**
     * Stored as given, with no URL parsing or validation, so malformed text is kept unchanged.
     */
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
     * Builds the text by plain concatenation in the fields' declaration order, printing each as
     * "name = value" separated by ", ". A null String field is rendered as the word null, and id
     * as its decimal value.
     */
    @Override
    public String toString()
    {
        // With postalcode "12345" and neither phone nor id set, the output starts "postalcode =
        // 12345, phone = null, userprefix = null" and later contains "id = 0". The string always
        // ends with "]", and every field value, including email, phone, mobile and address,
        // appears in full.
        return "postalcode = "+postalcode+", phone = "+phone+", userprefix = "+userprefix+", dtcm = "+dtcm+", usercardtype = "+usercardtype+", state = "+state+", paidvia = "+paidvia+", fee_AED = "+fee_AED+", type = "+type+", registerationID = "+registerationID+", city = "+city+", id = "+id+", twitter = "+twitter+", regdatetime = "+regdatetime+", isprinted = "+isprinted+", image_url = "+image_url+", regdate = "+regdate+", facebook = "+facebook+", paidcurrency = "+paidcurrency+", ispaied = "+ispaied+", gender = "+gender+", registererID = "+registererID+", fname = "+fname+", paiddate = "+paiddate+", lname = "+lname+", residentfile = "+residentfile+", linkedin = "+linkedin+", regmode = "+regmode+", isfree = "+isfree+", regvia = "+regvia+", row = "+row+", country = "+country+", nationality = "+nationality+", address = "+address+", email = "+email+", company = "+company+", fee_USD = "+fee_USD+", mobile = "+mobile+"]";
    }
}
