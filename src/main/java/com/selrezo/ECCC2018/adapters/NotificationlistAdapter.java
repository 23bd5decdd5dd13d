/*
 * Shows notifications in a RecyclerView, one row per entry of the list given to the constructor.
 * Each bind fills the title, the body and a time label that Config.compareDate derives from the
 * item's creation date. The list is held by reference, so the rows reflect whatever that same list
 * object holds when RecyclerView asks for counts and binds.
 */
package com.selrezo.ECCC2018.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.NotificationItem;
import com.selrezo.ECCC2018.utils.Config;

import java.util.List;

public class NotificationlistAdapter extends RecyclerView.Adapter<NotificationlistAdapter.NotificationViewHolder> {
    Context context;
    List<NotificationItem>dataList;
    public NotificationlistAdapter(Context context, List<NotificationItem> dataList) {
        this.context=context;
        this.dataList=dataList;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row root's layout params while
        // leaving RecyclerView to attach the view itself.
        View view=LayoutInflater.from(context).inflate(R.layout.custom_notification_item,parent,false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, final int position) {
        holder.notification_title.setText(dataList.get(position).getTitle());
        holder.notification_text.setText(dataList.get(position).getBody());
        // Only the date string of the created value is handed over, and the text
        // Config.compareDate returns is shown unchanged.
        String str= Config.compareDate(dataList.get(position).getCreated().getDate());
        holder.time_notification.setText(str);
        System.out.println("Notifications Came In Binding View"+position);
    }

    @Override
    public int getItemCount() {
        System.out.println("Notifications Size in Adapter="+dataList.size());
        // The count follows the list's current size, so an empty list shows no rows.
        return dataList.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder{

        /**
         * Looked up once per holder so each rebind reuses these references instead of searching
         * the view tree again.
         */
        TextView time_notification,notification_text,notification_title;
        private NotificationViewHolder(View itemView) {
            super(itemView);
            time_notification=(TextView)itemView.findViewById(R.id.time_notification);
            notification_text=(TextView)itemView.findViewById(R.id.notification_text);
            notification_title=(TextView)itemView.findViewById(R.id.notification_title);

        }

    }
}
