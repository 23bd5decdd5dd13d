/*
 * Binds a list of chat messages to a RecyclerView, drawing each one as a sent or received bubble.
 * getItemViewType picks the type by comparing the message's user1 id with the current user's id.
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder casts the
 * holder back by its type and fills in the text and time. Both holders show the message body and a
 * date string that Config.compareDate produces from the creation date.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.MessageData;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;

import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    private Context mContext;
    AppManager appManager;
    /**
     * The list is kept by reference, so changes the caller makes to it show up only after the
     * caller notifies the adapter.
     */
    private List<MessageData> mMessageList;

    public ChatRoomAdapter(Context context, List<MessageData> messageList) {
        mContext = context;
        mMessageList = messageList;
        // A fresh AppManager is built from the context here, and it is asked for the current user
        // each time a view type is computed.
        appManager = new AppManager(mContext);
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The current user's id is stored as a string and parsed on every call. For example, a
        // message whose user1 id is 42 gets VIEW_TYPE_MESSAGE_SENT when the current id is "42",
        // and any other id gives received.
        if (mMessageList.get(position).getUser1().getId() == Integer.parseInt(appManager.getCurrentuserData().getId())) {
            // If the current user is the sender of the message
            return VIEW_TYPE_MESSAGE_SENT;
        } else {
            // If some other user sent the message
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sent_sms_item, parent, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recieve_sms_item, parent, false);
            return new ReceivedMessageHolder(view);
        }

        return null;
    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageData message = mMessageList.get(position);

        // The switch uses the holder's own view type, so the cast always matches the holder class
        // that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind(message);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind(message);
        }
    }

    /**
     * The sent and received holders differ only in the view ids they look up.
     */
    private class SentMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText;

        SentMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.sent_sms_text);
            timeText = itemView.findViewById(R.id.sent_sms_time);
        }

        void bind(MessageData message) {
            messageText.setText(message.getMessage());

            String dateTime= Config.compareDate(message.getCreated().getDate());
            // Insert the formatted timestamp into the TextView.
            timeText.setText(dateTime);
        }

    }

    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText;

        ReceivedMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.recieve_sms_text);
            timeText = itemView.findViewById(R.id.recieve_sms_time);
        }

        void bind(MessageData message) {
            messageText.setText(message.getMessage());

            String dateTime= Config.compareDate(message.getCreated().getDate());
            // Insert the formatted timestamp into the TextView.
            timeText.setText(dateTime);
        }
    }
}
