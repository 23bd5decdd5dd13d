/*
 * Lists notifications in a RecyclerView, first showing the copy held in AppManager's response data
 * and then refreshing it from the server through Retrofit. A progress HUD is shown before the
 * request and dismissed in both the response and failure callbacks. On a successful reply the same
 * list is refilled in place and the adapter is told to redraw.
 */
package com.selrezo.ECCC2018.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.NotificationlistAdapter;
import com.selrezo.ECCC2018.models.NotificationItem;
import com.selrezo.ECCC2018.models.NotificationResponse;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Response;

public class NotificationsActivity extends AppCompatActivity {

    RecyclerView notifications_rv;
    TextView close_notification;
    NotificationlistAdapter notificationlistAdapter;
    KProgressHUD progressHUD;
    AppManager appManager;

    /**
     * This list object is handed to the adapter and later cleared and refilled by
     * GetNotifications, which is how new results reach the view.
     */
    List<NotificationItem> notificationItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appManager = new AppManager(this);
        setContentView(R.layout.activity_notifications);

        notifications_rv = findViewById(R.id.notifications_rv);
        close_notification = findViewById(R.id.close_notification);
        progressHUD = KProgressHUD.create(NotificationsActivity.this);

        notificationItemList = appManager.getResData().getNotificationlisting();

        notificationlistAdapter = new NotificationlistAdapter(NotificationsActivity.this,notificationItemList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        notifications_rv.setLayoutManager(mLayoutManager);
        notifications_rv.setItemAnimator(new DefaultItemAnimator());
        notifications_rv.setAdapter(notificationlistAdapter);

        // The HUD is shown before the call is queued so it covers the whole request; each callback
        // dismisses it before doing anything else.
        progressHUD.show();
        GetNotifications("http://conference.example/get/notify");

        close_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    private void GetNotifications(String url){
        retrofit2.Call<NotificationResponse> call = Config.retrofitApi.getNotificationList(url);
        call.enqueue(new retrofit2.Callback<NotificationResponse>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<NotificationResponse> call, @NonNull Response<NotificationResponse> response) {
                progressHUD.dismiss();
                // Status is read from the body, not the HTTP response code: 200 replaces the list,
                // 404 and 500 get their own toasts, and a null body or any other status falls
                // through to the generic error message.
                if (response.body()!=null && response.body().getStatus() == 200) {
                    System.out.println("New Notification loaded");
                    // Clearing before addAll keeps the cached entries from sitting beside the
                    // fresh ones, while the list object stays the one the adapter was given.
                    notificationItemList.clear();
                    notificationItemList.addAll(response.body().getData().getNotifications());
                    notificationlistAdapter.notifyDataSetChanged();

                }else if (response.body()!=null && response.body().getStatus() == 404) {
                    Toast.makeText(NotificationsActivity.this," Server Not Found", Toast.LENGTH_SHORT).show();
                }else if (response.body()!=null && response.body().getStatus() == 500) {
                    Toast.makeText(NotificationsActivity.this," Server Broken", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(NotificationsActivity.this," Unknown Error Occurred", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<NotificationResponse> call, @NonNull Throwable t) {
                progressHUD.dismiss();
                Toast.makeText(NotificationsActivity.this,"Internet Connection Problem",Toast.LENGTH_LONG).show();

            }
        });
    }
}
