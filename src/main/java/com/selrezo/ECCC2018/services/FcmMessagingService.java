/*
 * Receives push messages and either hands chat messages to an open chat screen or shows them as a
 * system notification. Only messages with a notification part are used. A body that looks like a
 * chat message is parsed into MessageData and routed using the screen flags and sender id kept in
 * the shared AppManager instance. Open chat screens get it as a DataSetUpdatedEvent on the bus;
 * everything else goes to sendNotification, whose notification opens GetDataActivity when tapped.
 */
package com.selrezo.ECCC2018.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.selrezo.ECCC2018.GetDataActivity;
import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.MessageData;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.BusHolder;
import com.selrezo.ECCC2018.utils.Config;
import com.selrezo.ECCC2018.utils.DataSetUpdatedEvent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmMessagingService extends FirebaseMessagingService {

    public FcmMessagingService() {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        System.out.println("Token== Check Message== Message Received Successfully");

        // Data-only messages, which have no notification part, fall through here and do nothing.
        if (remoteMessage.getNotification() != null) {
            Log.i("TAG check1", "In msg contains\n" + remoteMessage.getNotification().getBody());
            // Chat messages carry a JSON body with a "payload" entry; a message with no body is
            // shown as it is
            if (remoteMessage.getNotification().getBody() != null && (remoteMessage.getNotification().getBody().contains("payload") || remoteMessage.getNotification().getBody().contains("user1"))) {
                // A body that is not valid JSON, or that has "user1" but no "payload" key, throws
                // JSONException here. The message is then shown as a plain notification.
                try {

                    JSONObject object = new JSONObject(remoteMessage.getNotification().getBody());
                    // The "payload" entry holds the chat message itself as JSON, which Gson maps
                    // onto MessageData.
                    MessageData data = Config.gson.fromJson(object.getString("payload"), MessageData.class);

                    Log.i("TAG check2", "In msg contains\n" +object.getString("payload"));

                    boolean isChatActivityOpened = AppManager.getInstance().isChatActivityOpened();
                    boolean isSpecificChatOpened = AppManager.getInstance().isSpecificChatOpened();

                    // The chat list check comes first, so while that screen is open every chat
                    // message goes to the bus, whoever sent it. Otherwise a single open
                    // conversation takes only messages whose user1 id equals the stored sender id.
                    // For example, with sender id 7 stored, a message from user1 id 9 becomes a
                    // notification instead.
                    if (isChatActivityOpened) {
                        BusHolder.getInstnace().post(new DataSetUpdatedEvent(data));
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    } else if (isSpecificChatOpened && (data.getUser1().getId() == AppManager.getInstance().getSenderId())) {
                        BusHolder.getInstnace().post(new DataSetUpdatedEvent(data));
                    } else {
                        Log.i("TAG check3", "In msg contains\n" +data.getMessage());
                        // Chat messages shown this way get the fixed title "New Message" rather
                        // than the push title.
                        sendNotification(data.getMessage(), "New Message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The raw body and the push title are shown unchanged.
                    sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
                }
            } else {
                Log.i("TAG check4", "In msg contains\n" +remoteMessage.getNotification().getBody() + "\n" + remoteMessage.getNotification().getTitle());
                sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
            }


        }

    }

    /**
     * Builds and posts one notification for msg and title, and vibrates the device as it does so.
     */
    public void sendNotification(String msg, String title) {

        Intent intent = new Intent(this, GetDataActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once. FLAG_ACTIVITY_CLEAR_TOP drops
        // the activities above an existing GetDataActivity instead of stacking a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);


        NotificationCompat.Builder notificatyionBuilder = new NotificationCompat.Builder(this);
        notificatyionBuilder.setContentTitle(title);
        notificatyionBuilder.setContentText(msg);
        notificatyionBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificatyionBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificatyionBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        notificatyionBuilder.setAutoCancel(true);
        // The vibration runs on every call, separately from the notification's own sound.
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrate for 1000 milliseconds
        v.vibrate(1000L);

        notificatyionBuilder.setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The id is always 0, so each new notification replaces the one before it and at most one
        // is shown at a time.
        notificationManager.notify(0, notificatyionBuilder.build());
    }

}
