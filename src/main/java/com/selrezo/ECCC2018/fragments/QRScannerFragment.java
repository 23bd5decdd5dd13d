/*
 * Runs a ZXing camera scanner as the fragment's whole view and sends each decoded text to the
 * login endpoint through Retrofit. The camera runs between onResume and onPause, and each scan
 * arrives in handleResult. A successful login starts GetDataActivity in a cleared task. Every
 * failure path resumes the preview so another badge can be read.
 */
package com.selrezo.ECCC2018.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.zxing.Result;
import com.selrezo.ECCC2018.GetDataActivity;
import com.selrezo.ECCC2018.models.LoginResponse;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads a badge code with the camera and logs its holder in. On success the user is stored and
 * GetDataActivity reloads the data for that user; otherwise the scanner resumes.
 */
public class QRScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The scanner is the fragment's only view and is kept in a field for the lifecycle
        // methods.
        scannerView = new ZXingScannerView(getActivity());
        return scannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on each resume, before the camera starts, so scans after
        // returning to the screen still reach handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause releases the camera while the fragment is not in the foreground.
        scannerView.stopCamera();
    }

    /**
     * The scanned text is the badge id.
     */
    @Override
    public void handleResult(Result result) {
        Config.retrofitApi.UserLogin(result.getText()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // All three checks must pass: a body, status 200 and non-null data. For example,
                // status 200 with null data falls through and shows "Unknown Error Occurred".
                if (response.body() != null && response.body().getStatus() == 200 && response.body().getData() != null) {
                    new AppManager(getActivity()).setCurrentUserData(response.body().getData());
                    Intent intent = new Intent(getActivity(), GetDataActivity.class);
                    // NEW_TASK together with CLEAR_TASK finishes the task's existing activities,
                    // so Back cannot return to the scanner.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // Returning here skips the preview resume, because the screen is being
                    // replaced.
                    return;
                }
                // The status tested is the one inside the reply body, not the HTTP code. A missing
                // body ends in the last branch.
                if (response.body() != null && response.body().getStatus() == 404) {
                    Toast.makeText(getActivity(), " Server Not Found", Toast.LENGTH_SHORT).show();
                } else if (response.body() != null && response.body().getStatus() == 500) {
                    Toast.makeText(getActivity(), " Server Broken", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), " Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                scannerView.resumeCameraPreview(QRScannerFragment.this);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Retrofit calls onFailure for transport errors and for replies it cannot convert.
                // Both show this same message.
                Toast.makeText(getActivity(), "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                scannerView.resumeCameraPreview(QRScannerFragment.this);
            }
        });
    }
}
