/*
 * Shows one committee member's name, biography, country, details and photo, and lets a logged-in
 * user mark or unmark that member as a favourite. The member is read from the cached response data
 * in AppManager, using two positions held by the AppManager singleton. onViewCreated fills the
 * views and picks the heart icon by whether the cached committee like list holds the member's id.
 * A tap runs checkLikeDislike, which sets the request fields that sendLikeRequest sends through
 * Retrofit. On a success reply the callback edits the cached like list and writes it back with
 * setResData.
 */
package com.selrezo.ECCC2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.activities.CommitteeDetailActivity;
import com.selrezo.ECCC2018.models.CommitteesItem;
import com.selrezo.ECCC2018.models.Data;
import com.selrezo.ECCC2018.models.LikeResponse;
import com.selrezo.ECCC2018.models.UserLike;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommitteeMemberDetailFragment extends Fragment {
    CommitteesItem committeesItem;
    AppManager appManager;
    TextView name,detail,country,information;
    CircleImageView image;
    ImageView ivfvt;

    /**
     * Parameters of the like request, set by checkLikeDislike just before each sendLikeRequest.
     * The callback reads isLike and likeId from these fields, not from values captured at send
     * time, so a later tap changes what an earlier reply acts on.
     */
    int  likeType,likeId,isLike,userId;
    Data data;

    int state=0;

    public CommitteeMemberDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_committee_member_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appManager=new AppManager(getActivity());
        // Picks the committee category by one singleton index, then the member inside it by
        // another. Both indexes must be set before this view is created, or a get call throws an
        // index error.
        committeesItem= appManager.getResData().getCommitteeCategories().get(AppManager.getInstance().getCommitie_catagory_position()).getCommittees().get(AppManager.getInstance().getCommitiePosition());
        name=view.findViewById(R.id.tvmemberName);
        detail=view.findViewById(R.id.tvmemberDetail);
        country=view.findViewById(R.id.tvmemmberCountry);
        information=view.findViewById(R.id.tvMemberInformation);
        image=view.findViewById(R.id.memberImage);
        ivfvt=view.findViewById(R.id.ivMemberfvt);

        name.setText(committeesItem.getFullName());
        detail.setText(committeesItem.getBiography());
        country.setText(committeesItem.getCountry());
        information.setText(committeesItem.getDetails());

        if (committeesItem.getImageUrl().length()>8){
            // centerInside scales the image to fit inside 100 by 100 pixels while keeping its
            // aspect ratio.
            Picasso.with(getContext()).load(committeesItem.getImageUrl()).resize(100,100).centerInside().into(image);

        }else {
            Picasso.with(getContext()).load(R.drawable.default_avatar).placeholder(R.color.colorPrimary).into(image);
        }
        // The icon is chosen only for a logged-in user with a committee like list; otherwise the
        // icon from the layout stays.
        if (appManager.getCurrentuserData() != null) {
            if (appManager.getResData().getUserLike() !=null && appManager.getResData().getUserLike().getCommittee() !=null) {
                if (appManager.getResData().getUserLike().getCommittee().contains(committeesItem.getId())) {
                    Log.i("TAG programLike","Found");
                    ivfvt.setImageResource(R.drawable.fvticon);
                } else {
                    Log.i("TAG programLike","Not Found");
                    ivfvt.setImageResource(R.drawable.unfvticon);
                }
            }else {
                Log.i("TAG programLike","User Not Found");
            }
        }
        ivfvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkLikeDislike();

            }
        });
        ((CommitteeDetailActivity) getActivity()).setActivityTitle("");
    }

    /**
     * A member whose id is already in the committee like list is unliked (isLike 0); every other
     * case, including a missing or empty list, sends a like (isLike 1). For example, with list [5,
     * 9], member 9 gives 0 and member 3 gives 1. likeType is always 2 on this screen.
     */
    private void checkLikeDislike() {
        if (appManager.getCurrentuserData() == null) {
            Toast.makeText(getActivity(), "You must login first", Toast.LENGTH_SHORT).show();
        } else {
            if (appManager.getResData().getUserLike() !=null && appManager.getResData().getUserLike().getCommittee() !=null) {
                List<Integer> sessionList=appManager.getResData().getUserLike().getCommittee();
                if (sessionList.size() > 0) {
                    likeType = 2;
                    likeId =committeesItem.getId();
                    // parseInt throws NumberFormatException if the stored user id is not a plain
                    // integer.
                    userId=Integer.parseInt(appManager.getCurrentuserData().getId());
                    if (sessionList.contains(likeId)) {
                        isLike = 0;
                        sendLikeRequest();
                    } else {
                        isLike = 1;
                        sendLikeRequest();
                    }
                } else {
                    isLike = 1;
                    likeType = 2;
                    likeId =committeesItem.getId();
                    userId=Integer.parseInt(appManager.getCurrentuserData().getId());
                    sendLikeRequest();
                }
            } else {
                isLike = 1;
                likeType = 2;
                likeId =committeesItem.getId();
                userId=Integer.parseInt(appManager.getCurrentuserData().getId());
                sendLikeRequest();
            }
        }
    }

    private void sendLikeRequest() {
        // The call runs asynchronously; Retrofit on Android delivers the callback on the main
        // thread, so the views can be touched there.
        Call<LikeResponse> getNotificationListCall= Config.retrofitApi.userLikeDislike(userId,likeType,likeId,isLike);
        getNotificationListCall.enqueue(new Callback<LikeResponse>() {
            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
                // The screen may have been left before the reply came.
                if (getActivity() == null) return;
                // A null body, as Retrofit gives for an unsuccessful HTTP code or an empty reply,
                // produces no message and no change.
                if (response.body()!=null) {
                    // Success needs status 200 and a message equal to "Success", ignoring case.
                    if (response.body().getStatus() == 200 && response.body().getMsg().equalsIgnoreCase("Success")) {
                        if (isLike!=1){
                            data=appManager.getResData();
                            for (int i=0;i<data.getUserLike().getCommittee().size();i++){
                                // get(i) returns an Integer that is unboxed against the int
                                // likeId, so this compares values, not references.
                                if (data.getUserLike().getCommittee().get(i)==likeId){
                                    // remove(i) takes an int index and removes by position; the
                                    // loop then breaks, so only the first matching id is dropped.
                                    data.getUserLike().getCommittee().remove(i);
                                    Toast.makeText(getActivity(), committeesItem.getFullName()+" removed from favourites", Toast.LENGTH_SHORT).show();
                                    break;
                                }

                            }

                            appManager.setResData(null);
                            appManager.setResData(data);
                            ivfvt.setImageResource(R.drawable.unfvticon);
                        }
                        else {

                            Toast.makeText(getActivity(),  "You liked "+committeesItem.getFullName(), Toast.LENGTH_SHORT).show();
                            data=appManager.getResData();
                            // The like data and its committee list can be null before the first
                            // like, so they are created before the add.
                            if(data.getUserLike()==null) data.setUserLike(new UserLike());
                            if(data.getUserLike().getCommittee()==null){
                                data.getUserLike().setCommittee(new ArrayList<Integer>());
                            }
                            // This adds the id to the cached list; the icon then shows the member
                            // as liked.
                            data.getUserLike().getCommittee().add(likeId);
                            appManager.setResData(data);
                            ivfvt.setImageResource(R.drawable.fvticon);
                        }
                    }
                    else {

                        // A non-success body is reported by its status: 404 and 500 get their own
                        // messages, and any other status gets a generic one.
                        if (response.body().getStatus()==404){
                            Toast.makeText(getActivity(), " Server Not Found", Toast.LENGTH_SHORT).show();
                        }else if (response.body().getStatus()==500){
                            Toast.makeText(getActivity(), " Server Broken", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getActivity(), " Unknown Error Occurred", Toast.LENGTH_SHORT).show();                }
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeResponse> call, Throwable t) {
                // As in onResponse, nothing is shown once the fragment has no activity.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Internet connection problem",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
