/*
 * Shows conversations in a RecyclerView, one chat_users_item row per ConversationItem, with the
 * other user's full name, the message text, a date string from Config.compareDate and an avatar
 * loaded by Picasso. onCreateViewHolder inflates a row and the holder caches its four views once.
 * onBindViewHolder fills those views from the item at the given position and attaches a click
 * listener. A tap stores the user's id as the sender id on the shared AppManager instance, then
 * starts ConversationActivity with the conversation's details as extras. The adapter keeps a
 * reference to the caller's list, so the row count follows that list.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.activities.ConversationActivity;
import com.selrezo.ECCC2018.models.ConversationItem;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConvsrationListViewHolder> {

    Context context;
    List<ConversationItem> dataList;

    public ConversationListAdapter(Context context, List<ConversationItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ConvsrationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.chat_users_item,parent,false);

        return new ConvsrationListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConvsrationListViewHolder holder, final int position) {

        // The name is built once and captured by the click listener, so the text shown and the
        // "name" extra are the same string; first name Ana and last name Li give "Ana Li".
        final String fullname=dataList.get(position).getUser().getFname()+" "+dataList.get(position).getUser().getLname();
        holder.user_chat_name.setText(fullname);

        holder.user_chat_msg.setText(dataList.get(position).getMessage().getMessage());

        String date= dataList.get(position).getMessage().getCreated().getDate();

        String dateString= Config.compareDate(date);

        holder.time_message.setText(dateString);

        // A URL is loaded only when it is non-null and longer than one character, with
        // default_avatar as the placeholder while it downloads. A null, empty or one-character
        // value shows default_avatar directly.
        if (dataList.get(position).getUser().getImage_url() != null) {

            if (dataList.get(position).getUser().getImage_url().length()>1) {

                Picasso.with(context).load(dataList.get(position).getUser().getImage_url()).placeholder(R.drawable.default_avatar).into(holder.user_chat_img);

            }else {
                Picasso.with(context).load(R.drawable.default_avatar).into(holder.user_chat_img);
            }
        }else {
            Picasso.with(context).load(R.drawable.default_avatar).into(holder.user_chat_img);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ConversationActivity.class);
                // The extras pair the constant flag "oldCon" with this row's conversation id, the
                // other user's id and the displayed name.
                intent.putExtra("flag","oldCon");
                intent.putExtra("name",fullname);
                intent.putExtra("id",dataList.get(position).getId());
                intent.putExtra("userId",dataList.get(position).getUser().getId());

                // The sender id is set before startActivity, so it is in place when
                // ConversationActivity starts. parseInt needs the user id to be a decimal integer
                // string and throws NumberFormatException otherwise.
                AppManager.getInstance().setSenderId(Integer.parseInt(dataList.get(position).getUser().getId()));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds the avatar and the three text views of one row once, so rebinding a recycled row does
     * not search the view tree again.
     */
    public static class ConvsrationListViewHolder extends RecyclerView.ViewHolder{

        ImageView user_chat_img;
        TextView user_chat_name, user_chat_msg,time_message;

        private ConvsrationListViewHolder(View view) {
            super(view);
            user_chat_img=(ImageView) view.findViewById(R.id.user_chat_img);
            user_chat_name=(TextView) view.findViewById(R.id.user_chat_name);

            user_chat_msg=(TextView)view.findViewById(R.id.user_chat_msg);
            time_message=(TextView) view.findViewById(R.id.time_message);
        }

    }

}
