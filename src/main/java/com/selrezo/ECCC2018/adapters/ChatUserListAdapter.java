/*
 * Lists chat users with name, type and avatar, and opens a conversation with the tapped user. Each
 * row binds from the list by position. A tap starts ConversationActivity with extras that mark it
 * as "newCon" and carry the user's name and id.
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
import com.selrezo.ECCC2018.models.ChatUsersData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatUserListAdapter  extends RecyclerView.Adapter<ChatUserListAdapter.ChatUserHolder> {
    Context context;
    List<ChatUsersData> usersList;

    public ChatUserListAdapter(Context context, List<ChatUsersData> usersList) {
        this.context = context;
        this.usersList = usersList;
    }
    @Override
    public ChatUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_user_list_item, parent, false);
        return new ChatUserHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatUserHolder holder, final int position) {
        // The position is final so that the click listener below reads the same row when tapped.
        holder.name.setText(usersList.get(position).getFname());
        holder.positionTV.setText(usersList.get(position).getType());

        // default_avatar shows while the remote image loads.
        Picasso.with(context).load(usersList.get(position).getImageUrl()).placeholder(R.drawable.default_avatar).into(holder.profile);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ConversationActivity.class);
                // The extras carry flag "newCon", the row's first name, an empty "id", and the
                // user's id turned into a string by String.valueOf, so 17 becomes "17".
                intent.putExtra("flag", "newCon");
                intent.putExtra("name", usersList.get(position).getFname());
                intent.putExtra("id", "");
                intent.putExtra("userId", String.valueOf(usersList.get(position).getId()));
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return usersList.size();
    }

    /**
     * The holder caches its view lookups, so binding a row makes no findViewById calls.
     */
    static class ChatUserHolder extends RecyclerView.ViewHolder{
        ImageView profile, chat;
        TextView name, positionTV;
        ChatUserHolder(View itemView) {
            super(itemView);
            profile = itemView.findViewById(R.id.culi_image);
            chat = itemView.findViewById(R.id.culi_message);
            name = itemView.findViewById(R.id.culi_name);
            positionTV = itemView.findViewById(R.id.culi_position);
        }
    }
}
