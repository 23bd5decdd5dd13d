/*
 * Sends the device's push token to the server whenever Firebase issues a new one. onTokenRefresh
 * reads the current token and builds a request URL. Retrofit sends that request in the background,
 * and the status field of the reply is turned into a short toast for the user.
 */
package com.selrezo.ECCC2018.services;

import android.widget.Toast;

import com.selrezo.ECCC2018.models.TokenResponse;
import com.selrezo.ECCC2018.utils.Config;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    public MyFirebaseInstanceIdService() {
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {

        // The token goes into the query string as it is, next to a fixed platform value.
        String url = "https://conference-api.example/web/update/token?token=" + token + "&platform=Android";
        CallRetrofit(url);

    }
    private void CallRetrofit(String url) {

        // enqueue returns at once; on Android, Retrofit delivers the callbacks on the main thread,
        // where the toasts can be shown.
        Config.retrofitApi.UpdateToken(url).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {

                System.out.println("Token== Updated SuccessFully");

                // The status checked here is the field in the parsed reply, not the HTTP code.
                // When there is no body, as for a non-2xx reply, the unknown-error branch runs.
                if (response.body() != null && response.body().getStatus() == 200) {
                    // token accepted, nothing to show
                } else if (response.body() != null && response.body().getStatus() == 404) {
                    Toast.makeText(getApplicationContext(), " Server Not Found", Toast.LENGTH_SHORT).show();
                } else if (response.body() != null && response.body().getStatus() == 500) {
                    Toast.makeText(getApplicationContext(), " Server Broken", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                // Reached when no reply arrives or the reply cannot be converted, for example with
                // no network.
                Toast.makeText(getApplicationContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                System.out.println("hhhhh" +t.toString());

            }
        });

    }

}
