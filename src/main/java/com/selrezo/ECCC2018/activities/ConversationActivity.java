/*
 * Shows one chat between the current user and another user. The intent extras name, id (the
 * conversation) and userId (the other user) set the title, the load request and the receiver. Past
 * messages are loaded when the flag extra is "oldCon", typed messages are sent, and messages from
 * DataSetUpdatedEvent are appended. The bus is registered from onResume to onPause, so pushed
 * messages arrive only while visible. All three sources write into messageDataList, which
 * ChatRoomAdapter shows, each followed by notifyDataSetChanged and a scroll.
 */
package com.selrezo.ECCC2018.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.ChatRoomAdapter;
import com.selrezo.ECCC2018.models.MessageData;
import com.selrezo.ECCC2018.models.SendSmsResponse;
import com.selrezo.ECCC2018.models.SpecificConversation;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.BusHolder;
import com.selrezo.ECCC2018.utils.Config;
import com.selrezo.ECCC2018.utils.DataSetUpdatedEvent;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationActivity extends AppCompatActivity {

    private RecyclerView conversation_rv;
    private ChatRoomAdapter chatRoomAdapter;
    /**
     * Passed to ChatRoomAdapter in onCreate and changed only by adding or replacing entries, each
     * time followed by notifyDataSetChanged.
     */
    private List<MessageData> messageDataList;
    KProgressHUD progressHUD;
    Button btn_send_sms;
    EditText etMessageBox;
    /**
     * id is the conversation used by loadConversations; userId is the receiver passed to sendSMS.
     */
    String userName, id, userId;
    TextView user_title;
    LinearLayout llback;
    AppManager appManager;

    @Override
    protected void onResume() {
        super.onResume();
        // The specific-chat flag is on while this screen is in front and turned off in onPause and
        // onDestroy.
        AppManager.getInstance().setChatActivityOpened(false);
        AppManager.getInstance().setSpecificChatOpened(true);
        BusHolder.getInstnace().register(this);
        // On first start both onCreate and onResume run, so an old conversation is requested
        // twice. loadConversations clears the list before adding, so the later result replaces the
        // earlier one.
        if (getIntent().getStringExtra("flag").equalsIgnoreCase("oldCon")) {
            progressHUD.show();
            loadConversations();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppManager.getInstance().setSpecificChatOpened(false);
        BusHolder.getInstnace().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().setSpecificChatOpened(false);
    }

    /**
     * Appends the single message carried by the event. It runs only while registered, between
     * onResume and onPause.
     */
    @Subscribe
    public void onDatasetUpdated(DataSetUpdatedEvent event) {
        messageDataList.add(event.dataset);
        conversation_rv.smoothScrollToPosition(messageDataList.size());
        chatRoomAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        AppManager.getInstance().setChatActivityOpened(false);
        AppManager.getInstance().setSpecificChatOpened(true);
        appManager = new AppManager(this);
        conversation_rv = (RecyclerView) findViewById(R.id.conversation_rv);
        btn_send_sms = (Button) findViewById(R.id.btn_send_sms);
        etMessageBox = (EditText) findViewById(R.id.etMessageBox);
        progressHUD = KProgressHUD.create(this);
        llback = (LinearLayout) findViewById(R.id.llback);
        user_title = (TextView) findViewById(R.id.user_title);
        userName = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        user_title.setText(userName);
        btn_send_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressHUD.show();
                // Sends the box text with the stored current user as sender and the intent's
                // userId as receiver, typed as TEXT.
                sendSMS(etMessageBox.getText().toString(), appManager.getCurrentuserData().getId(), userId, "TEXT");

            }
        });
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageDataList = new ArrayList<>();
        chatRoomAdapter = new ChatRoomAdapter(this, messageDataList);
        conversation_rv.setItemAnimator(new DefaultItemAnimator());
        conversation_rv.setAdapter(chatRoomAdapter);
        if (getIntent().getStringExtra("flag").equalsIgnoreCase("oldCon")) {
            progressHUD.show();
            loadConversations();
        }
    }

    /**
     * On success the returned message is appended and the box cleared. On any failure the text
     * stays in the box so it can be sent again.
     */
    private void sendSMS(String messageText, String senderId, String receiverId, String type) {
        // The message text is encoded so that it cannot add or change query parameters
        Config.retrofitApi.SendSms("http://api.example/chat/send/message?user1=" + senderId + "&user2=" + receiverId + "&type=" + type + "&message=" + Uri.encode(messageText)).enqueue(new Callback<SendSmsResponse>() {
            @Override
            public void onResponse(Call<SendSmsResponse> call, Response<SendSmsResponse> response) {
                progressHUD.dismiss();
                // The status-200 test is guarded against a null body, and the null case is handled
                // next, so the later getStatus calls only run on a non-null body.
                if (response.body() != null && response.body().getStatus() == 200) {
                    if (response.body().getData() != null) {
                        messageDataList.add(response.body().getData());
                        chatRoomAdapter.notifyDataSetChanged();
                        conversation_rv.smoothScrollToPosition(messageDataList.size());
                        etMessageBox.setText("");
                    } else {
                        Toast.makeText(ConversationActivity.this, " Sms Can't sent ..", Toast.LENGTH_SHORT).show();
                    }
                } else if (response.body() == null) {
                    Toast.makeText(ConversationActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatus() == 404) {
                    Toast.makeText(ConversationActivity.this, " Server Not Found", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatus() == 500) {
                    Toast.makeText(ConversationActivity.this, " Server Broken", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ConversationActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                    System.out.println(" Response conf" + response.body().getMsg() + " Code=" + response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Call<SendSmsResponse> call, Throwable t) {
                progressHUD.dismiss();
                Toast.makeText(ConversationActivity.this, "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                System.out.println("hhhhh" + t.toString());
            }
        });
    }

    /**
     * Asks for every message of conversation id. On success the list is replaced rather than
     * extended; a 200 with no data leaves the current list unchanged.
     */
    private void loadConversations() {
        Config.retrofitApi.GetMessages("http://api.example/chat/conversation/messages?conversation_id=" + id).enqueue(new Callback<SpecificConversation>() {
            @Override
            public void onResponse(Call<SpecificConversation> call, Response<SpecificConversation> response) {
                progressHUD.dismiss();
                if (response.body() != null && response.body().getStatus() == 200) {
                    if (response.body().getData() != null) {
                        messageDataList.clear();
                        messageDataList.addAll(response.body().getData());
                        chatRoomAdapter.notifyDataSetChanged();
                        conversation_rv.smoothScrollToPosition(chatRoomAdapter.getItemCount());
                    } else {
                        Toast.makeText(ConversationActivity.this, " No Messages Found ..", Toast.LENGTH_SHORT).show();
                    }
                } else if (response.body() == null) {
                    Toast.makeText(ConversationActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatus() == 404) {
                    Toast.makeText(ConversationActivity.this, " Server Not Found", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatus() == 500) {
                    Toast.makeText(ConversationActivity.this, " Server Broken", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ConversationActivity.this, " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                    System.out.println(" Response conf" + response.body().getMsg() + " Code=" + response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Call<SpecificConversation> call, Throwable t) {
                progressHUD.dismiss();
                Toast.makeText(ConversationActivity.this, "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                System.out.println("hhhhh" + t.toString());
            }
        });
    }


    /**
     * Closes straight away; this screen has no fragment stack to pop.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
