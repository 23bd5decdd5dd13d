/*
 * Declares the HTTP endpoints the app calls, for Retrofit to build a client from. Each method
 * returns an unexecuted Call, which the caller runs with execute or enqueue, and the configured
 * converter turns the response body into the named model. The POST methods send form-encoded
 * fields, while the bare GET methods take their whole target URL from the caller.
 */
package com.selrezo.ECCC2018.interfaces;

import com.selrezo.ECCC2018.models.ChatUserResponse;
import com.selrezo.ECCC2018.models.ConferenceResponse;
import com.selrezo.ECCC2018.models.LikeResponse;
import com.selrezo.ECCC2018.models.LoginResponse;
import com.selrezo.ECCC2018.models.MainResponse;
import com.selrezo.ECCC2018.models.NotificationResponse;
import com.selrezo.ECCC2018.models.PromotionalImage;
import com.selrezo.ECCC2018.models.SendSmsResponse;
import com.selrezo.ECCC2018.models.SpecificConversation;
import com.selrezo.ECCC2018.models.TokenResponse;
import com.selrezo.ECCC2018.models.UploadImageResponse;
import com.selrezo.ECCC2018.models.UserConversationsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetrofitApi {

    @FormUrlEncoded
    @POST("badge/user/login")
    Call<LoginResponse> UserLogin(@Field("badgeId") String badge);

    @FormUrlEncoded
    @POST("service/index")
    Call<MainResponse> ECCProduction(@Field("user_id") String user_id);


    /**
     * The image goes as Base64 text inside a form field, so it is URL-encoded into the request
     * body rather than sent as multipart data.
     */
    @FormUrlEncoded
    @POST("image/upload/badge/user")
    Call<UploadImageResponse> uploadImageToServer(
            @Field("user_id") String user_id,
            @Field("image") String base64_image);


    /**
     * Retrofit writes these int arguments into the form as their decimal text.
     */
    @FormUrlEncoded
    @POST("user/like")
    Call<LikeResponse> userLikeDislike(
            @Field("user_id") int user_id,
            @Field("like_type") int like_type,
            @Field("like_id") int like_id,
            @Field("islike") int islike);

    @FormUrlEncoded
    @POST("user/conf")
    Call<ConferenceResponse> addToConference(
            @Field("user_id") String user_id,
            @Field("conf_type") String conf_type,
            @Field("conf_id") String conf_id,
            @Field("isAdded") String isAdded);

    /**
     * Fetches the same MainResponse type as ECCProduction, but by GET and with no user id.
     */
    @GET("service/index/any")
    public Call<MainResponse> AnonymousCall();

    @GET
    public Call<NotificationResponse> getNotificationList(@Url String url);

    @GET
    public Call<SendSmsResponse> SendSms(@Url String url);

    @GET
    public Call<TokenResponse> UpdateToken(@Url String url);


    @GET
    public Call<ChatUserResponse> getUsersForChat(@Url String url);


    @GET
    public Call<PromotionalImage> getFirstImage(@Url String url);

    @GET
    public Call<UserConversationsResponse> GetCoversations(@Url String url);


    @GET
    public Call<SpecificConversation> GetMessages(@Url String url);
}
