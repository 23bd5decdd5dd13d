/*
 * Entry screen: it checks the internet permission, fetches the promotional image URL, and stores
 * it in the shared AppManager. After a two-second pause it opens GetDataActivity, which displays
 * that image. Navigation happens only when the response carries data; any other outcome leaves the
 * user on the splash with a toast.
 */
package com.selrezo.ECCC2018;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.selrezo.ECCC2018.models.PromotionalImage;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        checkForPermissions();
    }

    private void checkForPermissions() {
        // Dexter asks only when the permission is missing; otherwise the request starts at once.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            Dexter.withActivity(this)
                    .withPermission(android.Manifest.permission.INTERNET)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            callApi();

                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            Toast.makeText(SplashActivity.this, "Internet permission needed to run", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
                    }).check();
        } else {
            callApi();
        }
    }

    private void callApi() {
        // The endpoint is given as a full URL rather than a path.
        Config.retrofitApi.getFirstImage("http://api.example/promotional/images").enqueue(new Callback<PromotionalImage>() {
            @Override
            public void onResponse(Call<PromotionalImage> call, Response<PromotionalImage> response) {
                if (response.body() != null) {
                    // Only a body with data moves the app on. The stored image value may still be
                    // null, which GetDataActivity treats as no banner.
                    if (response.body().getData() != null){
                        AppManager.getInstance().setImageUrl(response.body().getData().getImage());
                        startNextActivity();
                    }
                    else{
                        Toast.makeText(SplashActivity.this, "Network not Available!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(SplashActivity.this, "Network not Available!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PromotionalImage> call, Throwable t) {
                Toast.makeText(SplashActivity.this, "Network not Available!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void startNextActivity() {
        // Keeps the splash visible for 2000 ms after the URL arrives. finish() afterwards means
        // back from the next screen does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, GetDataActivity.class));
                finish();
            }
        }, 2000);
    }
}
