/*
 * Robolectric tests that drive the chat screens, push delivery through FcmMessagingService, and
 * the picture-framing flow from MyPicsActivity to DumpActivity. Activities are started through
 * open(), which keeps each controller in a list so that closeScreens can tear them all down after
 * the test. Before each test, noChatScreenOpen clears both chat flags on the AppManager singleton.
 * The helpers send, chat and push work as a chain: a message is posted through the Retrofit API,
 * its echo is wrapped as a JSON payload, and that payload is handed to the messaging service as a
 * push body.
 */
package com.selrezo.ECCC2018;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.messaging.RemoteMessage;
import com.selrezo.ECCC2018.activities.ChatMainActivity;
import com.selrezo.ECCC2018.activities.ConversationActivity;
import com.selrezo.ECCC2018.activities.DumpActivity;
import com.selrezo.ECCC2018.activities.MyPicsActivity;
import com.selrezo.ECCC2018.models.ConversationItem;
import com.selrezo.ECCC2018.models.MessageData;
import com.selrezo.ECCC2018.services.FcmMessagingService;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.BusHolder;
import com.selrezo.ECCC2018.utils.Config;
import com.selrezo.ECCC2018.utils.DataSetUpdatedEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat, push messages, my pics. */
public class ChatAndPicsTest extends AppTest {

    /**
     * Holds every controller started through open(), so that closeScreens can pause, stop and
     * destroy each of them after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void noChatScreenOpen() {
        // The AppManager singleton outlives a single test, so both chat flags are cleared here and
        // each test starts with them false, whatever an earlier test left behind.
        AppManager.getInstance().setChatActivityOpened(false);
        AppManager.getInstance().setSpecificChatOpened(false);
    }

    /** Chat screens stay on the shared bus until they close. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The
     * controller is registered for teardown before the instance is returned.
     */
    private <T extends Activity> T open(Intent intent, Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }


    /**
     * Sends the message synchronously through the app's Retrofit API and returns the message from
     * the server's reply. For example, send("2", "1", "Coffee at ten") posts Coffee at ten from
     * user 2 to user 1.
     */
    private MessageData send(String from, String to, String text) throws Exception {
        return Config.retrofitApi.SendSms("chat/send/message?user1=" + from + "&user2=" + to + "&type=TEXT&message="
                + text).execute().body().getData();
    }

    private void push(String title, String body) {
        // The service is created through Robolectric and onMessageReceived is called directly, so
        // no Firebase delivery is involved.
        Robolectric.buildService(FcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(title, body));
    }

    private String chat(MessageData message) throws Exception {
        // Serializes the message with the app's Gson under the key "payload". The push test shows
        // that a body built this way reaches an open conversation, while a plain body becomes a
        // notification.
        return new JSONObject().put("payload", Config.gson.toJson(message)).toString();
    }

    private List<Notification> notifications() {
        // Reads every notification posted to the shadowed NotificationManager; the push tests use
        // it to tell whether a push became a notification.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private ConversationActivity openConversationWithKarim() throws Exception {
        ChatMainActivity chat = open(new Intent(app, ChatMainActivity.class), ChatMainActivity.class);
        RecyclerView list = chat.findViewById(R.id.chat_users_rv);
        // The chat list loads after the screen opens, so the test waits until exactly one
        // conversation row is present before it reads that row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View conversation = row(list, 0);
        assertEquals("Karim Nasser", text(conversation, R.id.user_chat_name));
        assertEquals("Thank you, see you in Hall A.", text(conversation, R.id.user_chat_msg));
        conversation.performClick();
        // The click only records an intent on the shadow activity; the conversation screen exists
        // only once open() builds it from that intent.
        return open(shadowOf(chat).getNextStartedActivity(), ConversationActivity.class);
    }

    @Test
    public void aConversationOpensWithItsMessages() throws Exception {
        signIn("1001");
        ConversationActivity conversation = openConversationWithKarim();
        assertEquals("Karim Nasser", text(conversation.getWindow().getDecorView(), R.id.user_title));
        RecyclerView messages = conversation.findViewById(R.id.conversation_rv);
        settle();
        // Two messages are expected. Karim's message is shown in a received bubble
        // (recieve_sms_text) and the signed-in user's reply in a sent bubble (sent_sms_text).
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("Welcome to the conference!", text(row(messages, 0), R.id.recieve_sms_text));
        assertEquals("Thank you, see you in Hall A.", text(row(messages, 1), R.id.sent_sms_text));
    }

    @Test
    public void userListPagesByTwentyAndAMessageToAUserReachesTheServer() throws Exception {
        signIn("1001");
        ChatMainActivity chat = open(new Intent(app, ChatMainActivity.class), ChatMainActivity.class);
        click(chat, R.id.acm_user_list);
        RecyclerView users = chat.findViewById(R.id.fcu_recycler_view);
        // The first page holds 20 users. Scrolling to the last loaded position, 19, brings in the
        // next page, and the total rises to 26, six more.
        waitFor(() -> users.getAdapter().getItemCount() == 20);
        row(users, 0);
        users.smoothScrollToPosition(19);
        waitFor(() -> users.getAdapter().getItemCount() == 26);
        row(users, 2).performClick();

        ConversationActivity conversation = open(shadowOf(chat).getNextStartedActivity(), ConversationActivity.class);
        EditText box = conversation.findViewById(R.id.etMessageBox);
        box.setText("Hello Leila");
        click(conversation, R.id.btn_send_sms);
        RecyclerView messages = conversation.findViewById(R.id.conversation_rv);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        // After the send, the input box is empty and the message appears as the only row of the
        // new conversation. The server's conversation list for user_id=1 then puts user 3 first,
        // with this text as its last message.
        assertEquals("", box.getText().toString());
        ConversationItem latest = Config.retrofitApi.GetCoversations("chat/list/conversations?user_id=1").execute()
                .body().getConversationList().get(0);
        assertEquals("3", latest.getUser().getId());
        assertEquals("Hello Leila", latest.getMessage().getMessage());
    }

    @Test
    public void chatRepliesAfterTheScreenClosedAreDropped() throws Exception {
        signIn("1001");
        serve("{\"status\":200}");
        // The latch holds replies back, so the user-list request is still pending while the screen
        // is destroyed. countDown releases them. The test passes if two requests arrive and
        // handling the late replies throws nothing.
        CountDownLatch held = hold();
        // The activity is built directly, not through open(), because it is destroyed inside the
        // test and must not be torn down again in closeScreens.
        ActivityController<ChatMainActivity> chat = Robolectric.buildActivity(ChatMainActivity.class).setup();
        click(chat.get(), R.id.acm_user_list);
        chat.pause().stop().destroy();
        held.countDown();
        waitFor(() -> requests.size() == 2);
        settle();
    }

    @Test
    public void aUserListReplyWithoutUsersSaysTheListIsEmpty() throws Exception {
        signIn("1001");
        // A reply with status 200 but no users list must end in the empty-list toast.
        serve("{\"status\":200}");
        ChatMainActivity chat = open(new Intent(app, ChatMainActivity.class), ChatMainActivity.class);
        click(chat, R.id.acm_user_list);
        waitForToast("Users list is empty");
    }

    @Test
    public void conversationHttpErrorsToast() throws Exception {
        signIn("1001");
        serve(500, "{}");
        ConversationActivity conversation = open(new Intent(app, ConversationActivity.class).putExtra("flag", "oldCon")
                .putExtra("name", "Karim Nasser").putExtra("id", "1").putExtra("userId", "2"), ConversationActivity.class);
        waitForToast(" Unknown Error Occurred");
        // The toast is cleared so that the second wait can only be met by a toast from the failed
        // send, not by the one from the failed load.
        ShadowToast.reset();
        ((EditText) conversation.findViewById(R.id.etMessageBox)).setText("Hello");
        click(conversation, R.id.btn_send_sms);
        waitForToast(" Unknown Error Occurred");
    }

    @Test
    public void anIncomingMessageUpdatesTheOpenConversationList() throws Exception {
        signIn("1001");
        ChatMainActivity chat = open(new Intent(app, ChatMainActivity.class), ChatMainActivity.class);
        RecyclerView list = chat.findViewById(R.id.chat_users_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A message from user 2 to user 1 is posted on the shared bus. idle() runs the main looper
        // so the list can apply the update, and the single row then shows it as the latest
        // message.
        BusHolder.getInstnace().post(new DataSetUpdatedEvent(send("2", "1", "Coffee at ten")));
        idle();
        assertEquals("Coffee at ten", text(row(list, 0), R.id.user_chat_msg));
    }

    @Test
    public void aChatPushReachesItsOpenConversationOtherwiseANotification() throws Exception {
        signIn("1001");
        ConversationActivity conversation = openConversationWithKarim();
        RecyclerView messages = conversation.findViewById(R.id.conversation_rv);
        settle();
        int shown = messages.getAdapter().getItemCount();
        // Karim is the open conversation, so his push is added to it at index shown and posts no
        // notification.
        push("Karim", chat(send("2", "1", "Coffee at ten")));
        idle();
        assertEquals(shown + 1, messages.getAdapter().getItemCount());
        assertEquals("Coffee at ten", text(row(messages, shown), R.id.recieve_sms_text));
        assertTrue(notifications().isEmpty());

        // Leila's push comes while Karim's conversation is open. The message list stays the same
        // size, and a New Message notification carries her text.
        push("Leila", chat(send("3", "1", "Are you at the booth")));
        idle();
        assertEquals(shown + 1, messages.getAdapter().getItemCount());
        Notification n = notifications().get(0);
        assertEquals("New Message", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Are you at the booth", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void anyOtherPushBecomesANotification() throws Exception {
        // The body is plain text, not a chat payload, so the push becomes a notification with its
        // title and body as given.
        push("Hall B", "The afternoon session starts at 14:00");
        Notification n = notifications().get(0);
        assertEquals("Hall B", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The afternoon session starts at 14:00", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenFrameIsCapturedThenSavedOrShared() throws Exception {
        MyPicsActivity pics = open(new Intent(app, MyPicsActivity.class), MyPicsActivity.class);
        ((ViewPager) pics.findViewById(R.id.amp_view_pager)).setCurrentItem(2);
        // Paging to index 2 makes the stored frame position 3; the capture is taken only after
        // that value is observed.
        waitFor(() -> AppManager.getInstance().getImageFramePosition() == 3);
        click(pics, R.id.amp_capture_image);
        Intent dump = shadowOf(pics).getNextStartedActivity();
        assertEquals(DumpActivity.class.getName(), dump.getComponent().getClassName());
        Bitmap framed = MyPicsActivity.bitmap;
        assertEquals(480, framed.getWidth());
        assertEquals(640, framed.getHeight());
        Bitmap frame = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(app.getResources(), R.drawable.backgrand3),
                480, 640, true).copy(Bitmap.Config.RGB_565, false);
        assertEquals(frame.getPixel(5, 5), framed.getPixel(5, 5));

        // With the permission denied, Save must ask for it, using request code 12345, instead of
        // writing a file.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DumpActivity shown = open(dump, DumpActivity.class);
        assertSame(framed, ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.da_image)).getDrawable()).getBitmap());
        click(shown, R.id.da_save);
        assertEquals(12345, shadowOf(shown).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shown.onRequestPermissionsResult(12345, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Once the grant result arrives, exactly one non-empty file must be in the ECCC 2018
        // folder of external storage, and the screen must be finishing.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "ECCC 2018").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertTrue(shown.isFinishing());

        // The same intent is reopened, which shows that Share works on a fresh DumpActivity. The
        // chooser must wrap an ACTION_SEND intent that carries a stream.
        DumpActivity again = open(dump, DumpActivity.class);
        click(again, R.id.da_share);
        Intent chooser = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
