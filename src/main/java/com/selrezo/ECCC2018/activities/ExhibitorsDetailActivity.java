/*
 * Shows the details of one exhibitor, chosen by a position held in the AppManager singleton, from
 * either the user's conference exhibitor list or the full list. A logged-in user can toggle the
 * exhibitor in their conference (star icon) and toggle a like (favourite icon). Each toggle sends
 * a Retrofit call and, after a successful response, updates the cached Data through
 * appManager.setResData. The fields found and removeindex carry the conference state between
 * onCreate and the conference callbacks. The fields isLike, likeId, likeType and userId are filled
 * by checkLikeDislike and read by sendLikeRequest. Website and location links open a browser
 * intent or MapShowActivity.
 */
package com.selrezo.ECCC2018.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.ConferenceResponse;
import com.selrezo.ECCC2018.models.Data;
import com.selrezo.ECCC2018.models.ExhibitorsItem;
import com.selrezo.ECCC2018.models.LikeResponse;
import com.selrezo.ECCC2018.models.UserConf;
import com.selrezo.ECCC2018.models.UserLike;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExhibitorsDetailActivity extends AppCompatActivity {
	AppManager appManager;
	ExhibitorsItem exhibitorsItem;
	ImageView exhibitor_detail_img, ivback,ivhome,addFavourate,fb,insta,gplus,youtube,twitter,linkedin;
	TextView tv_name, tv_country, tv_url, tv_location, tv_infor;
	ImageView add_to_conference,ivlocation,ivurl,ivmail;
	Data data;
	/**
	 * found is 1 while this exhibitor is in the user's conference list, and removeindex is its
	 * position in that list. The star click and both conference callbacks read and update these.
	 */
	int found =0,removeindex=0;
	/**
	 * These are the parameters of the next like request, set by checkLikeDislike right before
	 * sendLikeRequest reads them.
	 */
	int isLike,likeId,likeType,userId;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		appManager=new AppManager(this);
		setContentView(R.layout.activity_exhibitors_detail);

		// When fromuser equals 1, the stored position indexes the user's conference exhibitors;
		// otherwise it indexes the full exhibitor list.
		if(	AppManager.getInstance().getFromuser() ==1){
			exhibitorsItem = appManager.getResData().getUserConf().getExhibitors()
					.get(AppManager.getInstance().getExhibitorposition());

		}else {
			exhibitorsItem = appManager.getResData().getExhibitors()
					.get(AppManager.getInstance().getExhibitorposition());
		}

		exhibitor_detail_img = (ImageView) findViewById(R.id.exhibitor_detail_img);
		tv_name = (TextView) findViewById(R.id.exhibiots_name);
		tv_country = (TextView) findViewById(R.id.exhibiots_country);
		add_to_conference = (ImageView) findViewById(R.id.add_to_conference);
		tv_url = (TextView) findViewById(R.id.exhibitor_link);
		tv_location = (TextView) findViewById(R.id.exhibitor_location);
		ivback = (ImageView) findViewById(R.id.ivbackicon);
		ivhome = (ImageView) findViewById(R.id.ivhomeicon);
		tv_infor = (TextView) findViewById(R.id.exhibiots_info);
		ivlocation = (ImageView)findViewById(R.id.open_location);
		ivurl = (ImageView)findViewById(R.id.open_web);
		ivmail = (ImageView)findViewById(R.id.ivmail);
		fb = (ImageView)findViewById(R.id.fbico);
		addFavourate = (ImageView)findViewById(R.id.add_to_fvt);
		insta = (ImageView)findViewById(R.id.instaico);
		youtube = (ImageView)findViewById(R.id.youtubeico);
		twitter = (ImageView)findViewById(R.id.twitterico);
		linkedin = (ImageView)findViewById(R.id.linkedinico);
		gplus = (ImageView)findViewById(R.id.googleplusico);


		// The star state is set only for a logged-in user. The loop matches entries by id, so an
		// exhibitor with id 7 at index 2 of the conference list gives found 1 and removeindex 2.
		// When the conference data or its list is null, the icon keeps whatever the layout gave
		// it.
		if (appManager.getCurrentuserData() !=null){
			System.out.println(" Check Conference= User Found");

			if (appManager.getResData().getUserConf() != null){
				if (appManager.getResData().getUserConf().getExhibitors()!=null) {

					System.out.println(" Check Conference= Exhibitor list contain items");

					for (int i=0;i<appManager.getResData().getUserConf().getExhibitors().size();i++){

						if (appManager.getResData().getUserConf().getExhibitors().get(i).getId() == exhibitorsItem.getId() ){
							found=1;
							removeindex =i;
							break;
						}

					}

						if (found ==1){
							System.out.println(" Check Conference= Exhibitor Found");
							add_to_conference.setImageResource(R.drawable.star_filled);
						}else {
							System.out.println(" Check Conference= Exhibitor Not Found");
							add_to_conference.setImageResource(R.drawable.star_empty);
						}


				}else {
					System.out.println(" Check Conference= Exhibitor list empty");

				}

			}else {
				Toast.makeText(ExhibitorsDetailActivity.this, "Data Not Found against this user", Toast.LENGTH_SHORT).show();
			}


		}


		// The click toggles based on found: 1 sends a removal, 0 sends an add. Without a logged-in
		// user, only a toast is shown.
		add_to_conference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

				if (appManager.getCurrentuserData() !=null){
				    if (found==1){
				        //already added remove first
                        removeFromConference();
					}else {
				        //is not added , add first
                        addToConference();
                    }
				}else {
					Toast.makeText(ExhibitorsDetailActivity.this, "You have to Login first", Toast.LENGTH_SHORT).show();
				}

            }
        });

		// Each social icon is made visible only when its field is non-null; no click handlers are
		// attached to them here.
		if (exhibitorsItem.getInstagram() !=null){
			insta.setVisibility(View.VISIBLE);
		}
		if (exhibitorsItem.getFacebook() !=null){
			fb.setVisibility(View.VISIBLE);
		}
		if (exhibitorsItem.getGplus() !=null){
			gplus.setVisibility(View.VISIBLE);
		}
		if (exhibitorsItem.getLinkedin() !=null){
			linkedin.setVisibility(View.VISIBLE);
		}
		if (exhibitorsItem.getYoutube() !=null){
			youtube.setVisibility(View.VISIBLE);
		}
		if (exhibitorsItem.getTwitter() !=null){
			twitter.setVisibility(View.VISIBLE);
		}

		addFavourate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Add to fvt here
				checkLikeDislike();

			}
		});

		// A URL of length 0 or 1 falls back to the default avatar. getImageUrl must be non-null
		// here, since length() is called on it.
		if (exhibitorsItem.getImageUrl().length() > 1) {
			System.out.println("Exhibitor Image ==" + exhibitorsItem.getImageUrl());
			Picasso.with(ExhibitorsDetailActivity.this).load(exhibitorsItem.getImageUrl()).into(exhibitor_detail_img);
		} else {
			Picasso.with(ExhibitorsDetailActivity.this).load(R.drawable.default_avatar).into(exhibitor_detail_img);
		}

		tv_name.setText(exhibitorsItem.getName());
		tv_country.setText(exhibitorsItem.getCountry());
		tv_url.setText(exhibitorsItem.getWebsite());
		tv_location.setText(exhibitorsItem.getLocationName());
		tv_infor.setText(exhibitorsItem.getDetails());

		ivback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		ivhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The flags clear the current task and start MainActivity as the new root, without
				// a transition animation.
				Intent i = new Intent(ExhibitorsDetailActivity.this, MainActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
				finish();
			}
		});

		// The website string is parsed as-is. If no app handles the view intent, the
		// ActivityNotFoundException is caught and reported with a toast.
		tv_url.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = exhibitorsItem.getWebsite();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(ExhibitorsDetailActivity.this, "No app found to open this link", Toast.LENGTH_SHORT).show();
				}
			}
		});

		tv_location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null location only shows a toast. Otherwise the location is passed to
				// MapShowActivity under the extra key "location".
				if (exhibitorsItem.getLocation() ==null){
					Toast.makeText(ExhibitorsDetailActivity.this, " Location Not Found ", Toast.LENGTH_SHORT).show();
				}else {
					Intent intent = new Intent(ExhibitorsDetailActivity.this,MapShowActivity.class);
					intent.putExtra("location",exhibitorsItem.getLocation());
					startActivity(intent);
				}

			}
		});
		// Same behaviour as tapping the website text.
		ivurl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = exhibitorsItem.getWebsite();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(ExhibitorsDetailActivity.this, "No app found to open this link", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Same behaviour as tapping the location text.
		ivlocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (exhibitorsItem.getLocation() ==null){
					Toast.makeText(ExhibitorsDetailActivity.this, " Location Not Found ", Toast.LENGTH_SHORT).show();
				}else {
					Intent intent = new Intent(ExhibitorsDetailActivity.this,MapShowActivity.class);
					intent.putExtra("location",exhibitorsItem.getLocation());
					startActivity(intent);
				}

			}
		});

		ivmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mail icon opens NotificationsActivity; it does not start a mail app.
				Intent intent = new Intent(ExhibitorsDetailActivity.this,NotificationsActivity.class);
				startActivity(intent);
			}
		});
	}


	/**
	 * Calls the same addToConference endpoint used for adding, with the user id, "2", the
	 * exhibitor id, and "0" as the last argument where adding passes "1". On status 200 it empties
	 * the star, resets found to 0, removes the entry at removeindex from the cached conference
	 * list, and stores Data back.
	 */
	public void removeFromConference(){

		Call<ConferenceResponse> call = Config.retrofitApi.addToConference(appManager.getCurrentuserData().getId(),"2",
				String.valueOf(exhibitorsItem.getId()),"0");
		call.enqueue(new Callback<ConferenceResponse>() {
			@Override
			public void onResponse(Call<ConferenceResponse> call, Response<ConferenceResponse> response) {

				// Statuses 404 and 500 get their own messages. A null body or any other status
				// shows the generic error.
				if (response.body() != null && response.body().getStatus() == 200){

					Toast.makeText(ExhibitorsDetailActivity.this, "Removed From Conference", Toast.LENGTH_SHORT).show();
					add_to_conference.setImageResource(R.drawable.star_empty);
					Data resData = appManager.getResData();
					found=0;
					resData.getUserConf().getExhibitors().remove(removeindex);
					appManager.setResData(resData);

				}else if (response.body() == null){
					Toast.makeText(ExhibitorsDetailActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
				}else if (response.body().getStatus() == 404){
					Toast.makeText(ExhibitorsDetailActivity.this, " Server Not Found", Toast.LENGTH_SHORT).show();
				}else if (response.body().getStatus() == 500){
					Toast.makeText(ExhibitorsDetailActivity.this, " Server Broken", Toast.LENGTH_SHORT).show();

				}else {
					Toast.makeText(ExhibitorsDetailActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
					System.out.println(" Response conf"+response.body().getMsg()+" Code="+response.body().getStatus());
				}

			}

			// A network failure leaves found, removeindex and the icon unchanged.
			@Override
			public void onFailure(Call<ConferenceResponse> call, Throwable t) {
				Toast.makeText(ExhibitorsDetailActivity.this, "Internet Connection Problem", Toast.LENGTH_SHORT).show();
				System.out.println("hhhhh"+t.toString());
			}
		});


	}

	/**
	 * On status 200, creates UserConf and its exhibitor list if either is missing, then appends
	 * this exhibitor. removeindex is set to the new last index: a list holding 3 items after the
	 * add gives 2, so a later removal targets this entry.
	 */
	public void addToConference(){

		Call<ConferenceResponse> call = Config.retrofitApi.addToConference(appManager.getCurrentuserData().getId(),"2",
				String.valueOf(exhibitorsItem.getId()),"1");
		call.enqueue(new Callback<ConferenceResponse>() {
			@Override
			public void onResponse(Call<ConferenceResponse> call, Response<ConferenceResponse> response) {

				if (response.body() != null && response.body().getStatus() == 200){

					Toast.makeText(ExhibitorsDetailActivity.this, "Added to Conference", Toast.LENGTH_SHORT).show();
					add_to_conference.setImageResource(R.drawable.star_filled);
					Data resData = appManager.getResData();
					found=1;
					if (resData.getUserConf() ==null){

						resData.setUserConf(new UserConf());

					}

					if (resData.getUserConf().getExhibitors() ==null){

						resData.getUserConf().setExhibitors(new ArrayList<ExhibitorsItem>());
						resData.getUserConf().getExhibitors().add(exhibitorsItem);
						appManager.setResData(resData);
					}else {

						resData.getUserConf().getExhibitors().add(exhibitorsItem);
						appManager.setResData(resData);

					}

					removeindex = resData.getUserConf().getExhibitors().size()-1;
				}else if (response.body() == null){
					Toast.makeText(ExhibitorsDetailActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
				}else if (response.body().getStatus() == 404){
					Toast.makeText(ExhibitorsDetailActivity.this, " Server Not Found", Toast.LENGTH_SHORT).show();
				}else if (response.body().getStatus() == 500){
					Toast.makeText(ExhibitorsDetailActivity.this, " Server Broken", Toast.LENGTH_SHORT).show();

				}else {
					Toast.makeText(ExhibitorsDetailActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
					System.out.println(" Response conf"+response.body().getMsg()+" Code="+response.body().getStatus());
				}

			}

			@Override
			public void onFailure(Call<ConferenceResponse> call, Throwable t) {
				Toast.makeText(ExhibitorsDetailActivity.this, "Internet Connection Problem", Toast.LENGTH_SHORT).show();
				System.out.println("hhhhh"+t.toString());
			}
		});


	}

	/**
	 * In every branch likeType is 3 and likeId is the exhibitor id. isLike is 0 only when the
	 * user's exhibitor like list already holds this id. It is 1 otherwise, including when the like
	 * data or list is null or empty. userId is parsed from the current user's id string, so a
	 * non-numeric id throws NumberFormatException.
	 */
	private void checkLikeDislike() {

		if(appManager.getCurrentuserData()==null){
			Toast.makeText(ExhibitorsDetailActivity.this,"You must login first",Toast.LENGTH_SHORT).show();
		}else {
			if(appManager.getResData().getUserLike()!=null&&appManager.getResData().getUserLike().getExhibitor()!=null){
				List<Integer> mylikes = appManager.getResData().getUserLike().getExhibitor();
				if(mylikes.size()>0){
					likeType = 3;
					likeId =  exhibitorsItem.getId();
					userId = Integer.parseInt(appManager.getCurrentuserData().getId());

					//its already found in the list ,so dislike it
					if (mylikes.contains(likeId)){
						isLike = 0;
					}else {
						//not found in list so like it
						isLike = 1;
					}

				}else {
					isLike = 1;
					likeType = 3;
					likeId =  exhibitorsItem.getId();
					userId = Integer.parseInt(appManager.getCurrentuserData().getId());
				}

			}else {
				//list is null and we just like the item
				isLike =1;
				likeType = 3;
				likeId =  exhibitorsItem.getId();
				userId = Integer.parseInt(appManager.getCurrentuserData().getId());
			}

			sendLikeRequest();

		}


	}

	/**
	 * Success needs a body, status 200 and a message equal to "Success", ignoring case. For isLike
	 * 0, the first matching id is removed from the cached like list. For isLike 1, the id is
	 * appended, and the like structure is created if needed. Either way, Data is stored back and
	 * the favourite icon is switched.
	 */
	private void sendLikeRequest(){
		Call<LikeResponse> call=  Config.retrofitApi.userLikeDislike(userId,likeType,likeId,isLike);
		call.enqueue(new Callback<LikeResponse>() {
			@Override
			public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {

				if (response.body() !=null && response.body().getStatus() == 200 && response.body().getMsg().equalsIgnoreCase("Success")){

					//response is positive , this favourite status add to local too

					if(isLike!=1){
						//remove it
						data = appManager.getResData();

						// The loop stops at the first matching entry, so only one entry is
						// removed.
						for (int i=0;i<data.getUserLike().getExhibitor().size();i++){
							if (data.getUserLike().getExhibitor().get(i) == likeId){
								data.getUserLike().getExhibitor().remove(i);
								Toast.makeText(ExhibitorsDetailActivity.this, exhibitorsItem.getName()+" removed from favourites",Toast.LENGTH_SHORT).show();
								break;
							}
						}

						appManager.setResData(null);
						appManager.setResData(data);
						addFavourate.setImageResource(R.drawable.unfvticon);


					}else {
						//add it
						Toast.makeText(ExhibitorsDetailActivity.this, "You liked "+exhibitorsItem.getName(),Toast.LENGTH_SHORT).show();

						data = appManager.getResData();

						// The like data and its list may be absent for a user with no likes, so
						// they are created before the add.
						if (data.getUserLike() == null){
							data.setUserLike(new UserLike());
						}
						if (data.getUserLike().getExhibitor() == null){
							data.getUserLike().setExhibitor(new ArrayList<Integer>());
						}

						data.getUserLike().getExhibitor().add(likeId);
						appManager.setResData(data);

						addFavourate.setImageResource(R.drawable.fvticon);


					}

				}else if (response.body() == null){
					Toast.makeText(ExhibitorsDetailActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
				}else if (response.body().getStatus() == 404){
					Toast.makeText(ExhibitorsDetailActivity.this, " Server Not Found", Toast.LENGTH_SHORT).show();
				}else if (response.body().getStatus() == 500){
					Toast.makeText(ExhibitorsDetailActivity.this, " Server Broken", Toast.LENGTH_SHORT).show();

				}else {
					// This branch is also reached when the status is 200 but the message is not
					// "Success". No local like state changes in that case.
					Toast.makeText(ExhibitorsDetailActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
				}

            }

			// Network failures on a like request show a message and leave the local state
			// unchanged.
			@Override
			public void onFailure(Call<LikeResponse> call, Throwable t) {
				Toast.makeText(ExhibitorsDetailActivity.this, "Internet Connection Problem", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
