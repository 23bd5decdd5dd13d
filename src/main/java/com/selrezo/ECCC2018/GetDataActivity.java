/*
 * Downloads the app's main data set and then opens MainActivity, showing a promotional banner and
 * a seven-second progress bar while it waits. onCreate starts the banner load and the timer,
 * checks the internet permission, and calls apiCall. apiCall picks an anonymous request or a
 * per-user request depending on whether AppManager holds a current user. When no data is cached,
 * the request shows a blocking spinner and its success handler opens MainActivity. When data is
 * already cached, the request only refreshes it, and MainActivity is opened either at once (after
 * a Dexter grant) or when the timer finishes.
 */
package com.selrezo.ECCC2018;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selrezo.ECCC2018.activities.MainActivity;
import com.selrezo.ECCC2018.models.MainResponse;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDataActivity extends AppCompatActivity {

    /**
     * Tick counter for the bar: 7000 ms at one tick per 70 ms gives about 100 ticks.
     */
    int progress;
    ProgressBar progressBar;
    /**
     * Set to true when the timer finishes; each tick puts it back to false.
     */
    private boolean timeout = false;
    AppManager appManager;
    ImageView bannerImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_data);
        appManager = new AppManager(GetDataActivity.this);
        progressBar = (ProgressBar) findViewById(R.id.gda_progressbar);
        bannerImage = (ImageView) findViewById(R.id.banner_image);

        loadPromotionalImage();
        runProgressBar();

        // Dexter runs only when the permission is not yet granted. Both branches then choose
        // between a first-time download and a background refresh by whether data is already
        // cached.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            Dexter.withActivity(this)
                    .withPermission(android.Manifest.permission.INTERNET)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // With cached data, MainActivity opens at once and apiCall(false)
                            // refreshes the cache with no spinner and no navigation of its own.
                            if (appManager.getResData() == null) {
                                apiCall(true);
                            } else {
                                goToNext();
                                apiCall(false);
                            }
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // No request is made here; the timer's finish still opens MainActivity
                            // if data was cached earlier.
                            Toast.makeText(GetDataActivity.this, "Internet permission needed to run", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
                    }).check();
        }
        else{
            // Unlike the Dexter path, a start with cached data does not navigate here;
            // MainActivity opens when the timer finishes seven seconds later.
            if (appManager.getResData() == null) {
                apiCall(true);
            } else {
                apiCall(false);
            }
        }


    }

    /**
     * Fills the bar one step every 70 ms for 7000 ms, then hands off to MainActivity if data is
     * available by then.
     */
    private void runProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        progress = 0;

        new CountDownTimer(7000, 70) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeout = false;
                progress++;
                progressBar.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timeout = true;
                // isFinishing() stops a second start. For example, a first-time download that
                // succeeds after 3 s has already called finish(), so at 7 s this is skipped. If
                // nothing is cached at 7 s, nothing happens here and the success handler navigates
                // later.
                if (appManager.getResData() != null && !isFinishing()) {
                    GetDataActivity.this.goToNext();
                }
            }
        }.start();

    }

    private void loadPromotionalImage() {
        // The URL is the one SplashActivity stored in the shared AppManager. A null or blank value
        // skips Picasso and leaves the banner as it is.
        if (AppManager.getInstance().getImageUrl() != null && !AppManager.getInstance().getImageUrl().trim().equals("")) {
            Picasso.with(GetDataActivity.this)
                    .load(AppManager.getInstance().getImageUrl())
                    .into(bannerImage);
        }

    }


    /**
     * finish() removes this screen, so pressing back in MainActivity does not return to the
     * loading screen.
     */
    private void goToNext() {
        startActivity(new Intent(GetDataActivity.this, MainActivity.class));
        finish();
    }

    /**
     * With no stored current user the anonymous endpoint is used; otherwise the request carries
     * that user's id.
     */
    private void apiCall(boolean isFirstTime) {
        if (appManager.getCurrentuserData() == null)
            CallRetrofit(isFirstTime);
        else
            CallRetrofitUser(isFirstTime);

    }

    /**
     * The spinner is shown only on a first-time download, because a refresh runs while the user is
     * already moving on.
     */
    private void CallRetrofit(final boolean isFirstTime) {

        KProgressHUD hud = null;
        if (isFirstTime) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait")
                    .setDetailsLabel("Downloading data")
                    .show();
        }

        // Copied into a final local because the anonymous callback can only capture effectively
        // final variables.
        final KProgressHUD finalHud = hud;
        Config.retrofitApi.AnonymousCall().enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                if (finalHud != null)
                    finalHud.dismiss();
                // Retrofit gives a null body when it has none to convert, such as for a non-2xx
                // HTTP reply. The later branches test the status field inside the body, not the
                // HTTP code.
                if (response.body() == null) {
                    Log.i("TAG response", response.toString());
                    Toast.makeText(GetDataActivity.this, "Response Empty, No Data Found ", Toast.LENGTH_SHORT).show();

                } else if (response.body() != null && response.body().getStatus() == 200) {
                    // The cache is updated in both modes; only a first-time call navigates, since
                    // a refresh has already left or will leave via the timer.
                    appManager.setResData(response.body().getData());
                    if (isFirstTime) {
                        Intent intent = new Intent(GetDataActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } else if (response.body().getStatus() == 404) {
                    Toast.makeText(getApplicationContext(), " Server Not Found", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatus() == 500) {
                    Toast.makeText(getApplicationContext(), " Server Broken", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable t) {
                // There is no retry; the user stays here unless the timer finds data cached
                // earlier.
                Toast.makeText(getApplicationContext(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                System.out.println("hhhhh" + t.toString());
                if (finalHud != null)
                    finalHud.dismiss();
            }
        });

    }

    /**
     * Same flow as CallRetrofit, but it requests by the current user's id and, on success, also
     * sets the response flag to 1 on the shared AppManager instance, which the anonymous path
     * never does.
     */
    private void CallRetrofitUser(final boolean isFirstTime) {

        KProgressHUD hud = null;
        if (isFirstTime) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait")
                    .setDetailsLabel("Downloading data")
                    .show();
        }

        final KProgressHUD finalHud = hud;
        Config.retrofitApi.ECCProduction(appManager.getCurrentuserData().getId()).enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                if (finalHud != null)
                    finalHud.dismiss();
                if (response.body() == null) {
                    Log.i("TAG response", response.toString());
                    Toast.makeText(GetDataActivity.this, "Response Empty, No Data Found ", Toast.LENGTH_SHORT).show();

                } else if (response.body() != null && response.body().getStatus() == 200) {
                    appManager.setResData(response.body().getData());
                    AppManager.getInstance().setResponseflag(1);
                    if (isFirstTime) {

                        // Logs the user config as received and as read back from AppManager after
                        // storing it.
                        System.out.println("Response==" + response.body().getData().getUserConf().toString());
                        System.out.println("Response== Saved=" + appManager.getResData().getUserConf().toString());
                        Intent intent = new Intent(GetDataActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (response.body().getStatus() == 404) {
                    Toast.makeText(getApplicationContext(), " Server Not Found", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatus() == 500) {
                    Toast.makeText(getApplicationContext(), " Server Broken", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Internet Connection Problem ..", Toast.LENGTH_SHORT).show();
                System.out.println("hhhhh" + t.toString());
                if (finalHud != null)
                    finalHud.dismiss();
            }
        });

    }


}
