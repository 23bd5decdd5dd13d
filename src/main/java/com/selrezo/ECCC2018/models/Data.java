/*
 * Holds the sections of one content payload, each bound to a JSON key by @SerializedName. Listings
 * such as courses, sponsors and workshops are lists of item models, while sections such as news,
 * eccc and the user's conf and like state are single objects. Gson fills the fields by reflection,
 * and any section absent from the JSON stays null, so callers must null-check each getter rather
 * than expect an empty list. The accessors store and return list references directly, so a list
 * taken from a getter is the same instance this object holds.
 */
package com.selrezo.ECCC2018.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * The JSON key notifications fills notificationlisting, and its accessors keep that lowercase
     * spelling.
     */
    @SerializedName("notifications")
    private List<NotificationItem> notificationlisting;
    @SerializedName("mapListing")
    private List<MapListingItem> mapListing;

    /**
     * news, eccc, aboutNContact, information and conferenceBook each hold one nested object rather
     * than a list, so each getter yields a single model or null.
     */
    @SerializedName("news")
    private News news;
	
	@SerializedName("courses")
	private List<CoursesItem> courses;

	@SerializedName("facultyCategories")
	private List<FacultyCategoriesItem> facultyCategories;

	@SerializedName("committeeCategories")
	private List<CommitteeCategoriesItem> committeeCategories;

	/**
	 * welcome_message is read as a list of items, not a single message, so callers must take an
	 * element from it.
	 */
	@SerializedName("welcome_message")
	private List<WelcomeMessageItem> welcomeMessage;

	@SerializedName("socialMedia")
	private List<SocialMediaItem> socialMedia;

	/**
	 * user_conf here and user_like below are single objects rather than lists.
	 */
	@SerializedName("user_conf")
	private UserConf userConf;

	@SerializedName("eccc")
	private Eccc eccc;

	@SerializedName("aboutNContact")
	private AboutNContact aboutNContact;

	@SerializedName("user_like")
	private UserLike userLike;

	@SerializedName("library")
	private List<LibraryItem> library;

	@SerializedName("mediaPartners")
	private List<MediaPartnersItem> mediaPartners;

	/**
	 * The JSON key sponsors fills a field named sponsorCategories, so the sponsors data is reached
	 * through getSponsorCategories.
	 */
	@SerializedName("sponsors")
	private List<SponsorsItem> sponsorCategories;

	@SerializedName("exhibitors")
	private List<ExhibitorsItem> exhibitors;

	@SerializedName("workshops")
	private List<WorkshopsItem> workshops;

	@SerializedName("information")
	private Information information;

	@SerializedName("conferenceBook")
	private ConferenceBook conferenceBook;

	@SerializedName("programListing")
	private List<ProgramListingItem> programListing;

	public List<NotificationItem> getNotificationlisting() {
		return notificationlisting;
	}

	public void setNotificationlisting(List<NotificationItem> notificationlisting) {
		this.notificationlisting = notificationlisting;
	}

	public void setMapListing(List<MapListingItem> mapListing){
		this.mapListing = mapListing;
	}

	public List<MapListingItem> getMapListing(){
		return mapListing;
	}

	public void setNews(News news){
		this.news = news;
	}

	public News getNews(){
		return news;
	}

	public void setCourses(List<CoursesItem> courses){
		this.courses = courses;
	}

	public List<CoursesItem> getCourses(){
		return courses;
	}

	public void setFacultyCategories(List<FacultyCategoriesItem> facultyCategories){
		this.facultyCategories = facultyCategories;
	}
	
	public List<FacultyCategoriesItem> getFacultyCategories(){
		return facultyCategories;
	}

	public void setCommitteeCategories(List<CommitteeCategoriesItem> committeeCategories){
		this.committeeCategories = committeeCategories;
	}

	public List<CommitteeCategoriesItem> getCommitteeCategories(){
		return committeeCategories;
	}

	public void setWelcomeMessage(List<WelcomeMessageItem> welcomeMessage){
		this.welcomeMessage = welcomeMessage;
	}

	public List<WelcomeMessageItem> getWelcomeMessage(){
		return welcomeMessage;
	}

	public void setSocialMedia(List<SocialMediaItem> socialMedia){
		this.socialMedia = socialMedia;
	}

	public List<SocialMediaItem> getSocialMedia(){
		return socialMedia;
	}

	public void setUserConf(UserConf userConf){
		this.userConf = userConf;
	}

	public UserConf getUserConf(){
		return userConf;
	}

	public void setEccc(Eccc eccc){
		this.eccc = eccc;
	}

	public Eccc getEccc(){
		return eccc;
	}

	public void setAboutNContact(AboutNContact aboutNContact){
		this.aboutNContact = aboutNContact;
	}

	public AboutNContact getAboutNContact(){
		return aboutNContact;
	}

	public void setUserLike(UserLike userLike){
		this.userLike = userLike;
	}

	public UserLike getUserLike(){
		return userLike;
	}

	public void setLibrary(List<LibraryItem> library){
		this.library = library;
	}

	public List<LibraryItem> getLibrary(){
		return library;
	}

	public void setMediaPartners(List<MediaPartnersItem> mediaPartners){
		this.mediaPartners = mediaPartners;
	}

	public List<MediaPartnersItem> getMediaPartners(){
		return mediaPartners;
	}

	public void setSponsorCategories(List<SponsorsItem> sponsorCategories){
		this.sponsorCategories = sponsorCategories;
	}

	public List<SponsorsItem> getSponsorCategories(){
		return sponsorCategories;
	}

	public void setExhibitors(List<ExhibitorsItem> exhibitors){
		this.exhibitors = exhibitors;
	}

	public List<ExhibitorsItem> getExhibitors(){
		return exhibitors;
	}

	public void setWorkshops(List<WorkshopsItem> workshops){
		this.workshops = workshops;
	}

	public List<WorkshopsItem> getWorkshops(){
		return workshops;
	}

	public void setInformation(Information information){
		this.information = information;
	}

	public Information getInformation(){
		return information;
	}

	public void setConferenceBook(ConferenceBook conferenceBook){
		this.conferenceBook = conferenceBook;
	}

	public ConferenceBook getConferenceBook(){
		return conferenceBook;
	}

	public void setProgramListing(List<ProgramListingItem> programListing){
		this.programListing = programListing;
	}

	public List<ProgramListingItem> getProgramListing(){
		return programListing;
	}

	/**
	 * Prints each section under its JSON key, except sponsorCategories, which appears under its
	 * Java name. The notification list is left out. Each section's text comes from its own
	 * toString, or from its elements' toString for lists, so the nested models decide how much
	 * detail appears.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"mapListing = '" + mapListing + '\'' + 
			",news = '" + news + '\'' + 
			",courses = '" + courses + '\'' + 
			",facultyCategories = '" + facultyCategories + '\'' + 
			",committeeCategories = '" + committeeCategories + '\'' + 
			",welcome_message = '" + welcomeMessage + '\'' + 
			",socialMedia = '" + socialMedia + '\'' + 
			",user_conf = '" + userConf + '\'' + 
			",eccc = '" + eccc + '\'' + 
			",aboutNContact = '" + aboutNContact + '\'' + 
			",user_like = '" + userLike + '\'' + 
			",library = '" + library + '\'' + 
			",mediaPartners = '" + mediaPartners + '\'' + 
			",sponsorCategories = '" + sponsorCategories + '\'' +
			",exhibitors = '" + exhibitors + '\'' + 
			",workshops = '" + workshops + '\'' + 
			",information = '" + information + '\'' + 
			",conferenceBook = '" + conferenceBook + '\'' + 
			",programListing = '" + programListing + '\'' + 
			"}";
		}
}
