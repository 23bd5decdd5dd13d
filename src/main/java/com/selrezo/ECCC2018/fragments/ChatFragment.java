/*
 * Lists the current user's chat conversations and updates each one's latest message as new
 * messages arrive. When the view is created it shows a progress HUD and fetches the list with
 * Retrofit; on success it replaces the list contents and notifies the adapter. The list and
 * adapter are static, so the static updateItemList and the bus handler onDatasetUpdated both edit
 * whatever list the most recently created view set up. Bus registration and the chat-opened flag
 * in AppManager are turned on at attach and off at detach.
 */
package com.selrezo.ECCC2018.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.ConversationListAdapter;
import com.selrezo.ECCC2018.models.ConversationItem;
import com.selrezo.ECCC2018.models.MessageData;
import com.selrezo.ECCC2018.models.UserConversationsResponse;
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

public class ChatFragment extends Fragment {


    RecyclerView chat_users_rv;
    /**
     * Static so that updateItemList can reach it without an instance. It is replaced by a new
     * empty list each time a view is created, and is null until the first one is.
     */
    private static List<ConversationItem> conversationItemList;
    private static ConversationListAdapter conversationListAdapter;
    KProgressHUD progressHUD;
    AppManager appManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registering in onAttach and unregistering in onDetach limits delivery of
        // DataSetUpdatedEvent to the time the fragment is attached.
        BusHolder.getInstnace().register(this);
        // Set here and cleared in onDetach, matching the bus registration.
        AppManager.getInstance().setChatActivityOpened(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        BusHolder.getInstnace().unregister(this);
        AppManager.getInstance().setChatActivityOpened(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chat_users_rv = (RecyclerView) view.findViewById(R.id.chat_users_rv);
        conversationItemList = new ArrayList<>();
        progressHUD = KProgressHUD.create(getActivity());
        appManager = new AppManager(getActivity());

        // The adapter wraps the same list object that the callback clears and refills, so
        // notifying it is enough to redraw.
        conversationListAdapter = new ConversationListAdapter(getActivity(), conversationItemList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        chat_users_rv.setLayoutManager(layoutManager);
        chat_users_rv.setItemAnimator(new DefaultItemAnimator());
        chat_users_rv.setAdapter(conversationListAdapter);

        // The HUD stays up until one of the callbacks dismisses it.
        progressHUD.show();
        loadConversation();
    }

    private void loadConversation() {

        // The current user's id goes into the query string, so getCurrentuserData must return a
        // user at this point.
        String urlString = "http://events.example/chat/list/conversations?user_id="
                + appManager.getCurrentuserData().getId();
        Config.retrofitApi.GetCoversations(urlString).enqueue(new Callback<UserConversationsResponse>() {
            @Override
            public void onResponse(Call<UserConversationsResponse> call, Response<UserConversationsResponse> response) {

                // The screen may have been left before the reply came.
                if (getActivity() == null) return;
                progressHUD.dismiss();
                // A null body, which Retrofit gives for non-2xx HTTP replies, is reported as
                // server not found. Otherwise the status field inside the body chooses the
                // outcome.
                if (response.body() != null) {

                    if (response.body().getStatus() == 200) {

                        // A null list shows a toast, while an empty non-null list clears the rows
                        // without any message.
                        if (response.body().getConversationList() != null) {

                            conversationItemList.clear();
                            conversationItemList.addAll(response.body().getConversationList());
                            conversationListAdapter.notifyDataSetChanged();

                        } else {

                            Toast.makeText(getActivity(), "No Conversation Found ....", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else if (response.body().getStatus() == 404) {

                        Toast.makeText(getActivity(), " Server Not Found", Toast.LENGTH_SHORT).show();

                    } else if (response.body().getStatus() == 500) {

                        Toast.makeText(getActivity(), " Server Broken", Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(getActivity(), " Unknown Error Occurred", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {

                    Toast.makeText(getActivity(), " Server Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserConversationsResponse> call, Throwable throwable) {

                if (getActivity() == null) return;
                progressHUD.dismiss();
                Toast.makeText(getActivity(), "Internet connection problem", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Finds the first conversation in which either participant has the incoming message's user1
     * id, stores the message there and redraws that row. A message with no match is dropped and
     * adds no conversation. For example, conversations between users 3 and 7 and between users 5
     * and 9, plus a message whose user1 is 9, update index 1. A view must have been created first,
     * since both statics are null before that.
     */
    public static void updateItemList(MessageData dataset) {

        boolean oldItem = false;
        int updatedIndex = 0;

        for (int i = 0; i < conversationItemList.size(); i++) {

            int user1Id = conversationItemList.get(i).getMessage().getUser1().getId();
            int user2Id = conversationItemList.get(i).getMessage().getUser2().getId();

            if ((dataset.getUser1().getId() == user1Id) || (dataset.getUser1().getId() == user2Id)) {

                updatedIndex = i;
                oldItem = true;
                break;
            }
        }

        if (oldItem) {

            conversationItemList.get(updatedIndex).setMessage(dataset);
            conversationListAdapter.notifyItemChanged(updatedIndex);
        }
    }

    /**
     * The bus calls this for each posted DataSetUpdatedEvent while the fragment is registered. It
     * uses the same first-match rule as updateItemList and also scrolls to the updated row. With
     * the default Subscribe mode it runs on the posting thread.
     */
    @Subscribe
    public void onDatasetUpdated(DataSetUpdatedEvent event) {

        boolean oldItem = false;
        int updatedIndex = 0;

        for (int i = 0; i < conversationItemList.size(); i++) {

            int user1Id = conversationItemList.get(i).getMessage().getUser1().getId();
            int user2Id = conversationItemList.get(i).getMessage().getUser2().getId();

            if ((event.dataset.getUser1().getId() == user1Id) || (event.dataset.getUser1().getId() == user2Id)) {

                updatedIndex = i;
                oldItem = true;
                break;
            }
        }

        if (oldItem) {

            ConversationItem item = conversationItemList.get(updatedIndex);
            item.setMessage(event.dataset);
            conversationItemList.set(updatedIndex, item);

            // chat_users_rv is an instance field, so this needs this fragment's own view to exist.
            // Scrolling before notifying brings the changed row into view.
            chat_users_rv.smoothScrollToPosition(updatedIndex);

            conversationListAdapter.notifyItemChanged(updatedIndex);
        }
    }
}
