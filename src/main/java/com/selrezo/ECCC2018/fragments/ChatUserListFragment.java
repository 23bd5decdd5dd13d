/*
 * Shows the users available for chat, loading them from the server in pages of 20 and appending
 * each page as the list is scrolled to its end. scrollFlag acts as a gate: it is true while a
 * request is pending or after an empty page, and false when another page may be requested. The
 * first page is requested from onViewCreated and later ones from the scroll listener. Each
 * successful non-empty reply advances chatOffset by chatLimit.
 */
package com.selrezo.ECCC2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.ChatUserListAdapter;
import com.selrezo.ECCC2018.models.ChatUserResponse;
import com.selrezo.ECCC2018.models.ChatUsersData;
import com.selrezo.ECCC2018.utils.Config;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatUserListFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<ChatUsersData> usersList;
    private KProgressHUD progressHUD;
    private ChatUserListAdapter userListAdapter;

    /**
     * Paging window sent as query parameters. The offset moves 0, 20, 40 and so on, one step per
     * appended page.
     */
    private int chatOffset = 0, chatLimit = 20;
    /**
     * Starts true because onViewCreated sends the first request itself. The scroll listener only
     * sends a request while this is false.
     */
    private boolean scrollFlag = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_user_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        usersList = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.fcu_recycler_view);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        userListAdapter = new ChatUserListAdapter(getActivity(), usersList);
        recyclerView.setAdapter(userListAdapter);
        recyclerView.addOnScrollListener(scrollListener);

        progressHUD = KProgressHUD.create(getActivity());

        progressHUD.show();

        generateUserList();
    }

    private void generateUserList() {

        // Built from the current window, so chatOffset must change only after a page arrives, as
        // it does below.
        String urlString = "http://events.example/chat/users?limit=" + chatLimit + "&offset="
                + chatOffset;

        Config.retrofitApi.getUsersForChat(urlString).enqueue(new Callback<ChatUserResponse>() {
            @Override
            public void onResponse(Call<ChatUserResponse> call, Response<ChatUserResponse> response) {

                // The screen may have been left before the reply came.
                if (getActivity() == null) return;
                progressHUD.dismiss();

                if (response.body() != null) {

                    if (response.body().getStatus() == 200) {

                        if (response.body().getData() != null) {

                            // Opens the gate only when the page has rows. An empty page leaves it
                            // true, so no further page is requested once the end is reached.
                            if (response.body().getData().size() > 0) {

                                if (scrollFlag) {

                                    scrollFlag = false;
                                }
                            }
                        }

                        Log.i("TAG CHAT", String.valueOf(response.body().getData()));

                        // Pages are appended, not replaced, so they build up in order. Advancing
                        // by exactly chatLimit asks next for the rows right after those just
                        // received.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {

                            usersList.addAll(response.body().getData());

                            chatOffset = chatLimit + chatOffset;

                            userListAdapter.notifyDataSetChanged();

                        } else if (chatOffset == 0){

                            // Only an empty first page shows this toast. An empty later page just
                            // marks the end of the list.
                            Toast.makeText(getActivity(),"Users list is empty",Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else if (response.body().getStatus() == 400) {

                        // For status 400, 500 and any other body status, the activity is recreated
                        // after the toast.
                        Toast.makeText(getActivity(), " Server Not Found", Toast.LENGTH_SHORT).show();
                        getActivity().recreate();

                    }  else if (response.body().getStatus() == 500) {

                        Toast.makeText(getActivity(), " Server Broken", Toast.LENGTH_SHORT).show();
                        getActivity().recreate();
                    } else {

                        Toast.makeText(getActivity(), " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                        getActivity().recreate();
                    }
                } else {

                    // A null body only shows the toast. The gate stays true, so scrolling does not
                    // request this page again.
                    Toast.makeText(getActivity(), " Server Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChatUserResponse> call, Throwable throwable) {

                if (getActivity() == null) return;
                progressHUD.dismiss();
                // The page was not loaded, so the next scroll to the end asks for it again.
                scrollFlag = false;

                Toast.makeText(getActivity(),"Internet Connection Problem",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Checks on every scroll state change, including when scrolling stops, whether the end of the
     * list has been reached. For example, with 20 items, 8 views attached and item 12 the first
     * fully visible, 12 + 8 = 20, which is not below 20, so the next page loads. The layout
     * manager must be a LinearLayoutManager for the cast to succeed.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItem = linearLayoutManager.getChildCount();
            int listSize = linearLayoutManager.getItemCount();
            int firstListItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

            // Load the next page once the end of the list is reached and no request is pending
            if ((firstListItem + totalItem) >= listSize) {

                if (!scrollFlag) {

                    progressHUD.show();

                    // Set before the call, so further state changes during the request do not send
                    // a duplicate.
                    scrollFlag = true;

                    generateUserList();
                }
            }
        }
    };
}
