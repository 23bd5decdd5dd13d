/*
 * Opens a QR scanner for badge login once the app has camera access. On API 23 and later it checks
 * the camera permission and, if it is missing, asks for it with request code 1122. The grant
 * callback then loads the scanner, and a refusal shows a toast. Older versions grant permissions
 * at install time, so the scanner loads at once.
 */
package com.selrezo.ECCC2018.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;

public class BadgeLoginFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v=inflater.inflate(R.layout.fragment_badge_login,container,false);
        return v;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                // Fragment.requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult, tagged with the code 1122.
                requestPermissions(new String[]{Manifest.permission.CAMERA},1122);

            } else {

                loadCamera();
            }
        } else {
            loadCamera();
        }
    }

    private void loadCamera() {

        // Replaces whatever is in the code_scanner container with a new QRScannerFragment and adds
        // the change to the back stack under the name "mango", so pressing Back removes the
        // scanner first.
        getFragmentManager().beginTransaction().
                replace(R.id.code_scanner,new QRScannerFragment()).addToBackStack("mango").commit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1122 with RESULT_OK loads the scanner. Every other result, for any request
        // code, reaches the toast below.
        if (requestCode == 1122) {
            if(resultCode == getActivity().RESULT_OK){

                loadCamera();
                return;
            }

        }

        Toast.makeText(getActivity(),"Camera permission needed",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is read, since only the camera permission is requested. An empty
        // result array, which the platform delivers when the request is interrupted, counts as a
        // refusal.
        if (requestCode == 1122 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            loadCamera();

        } else {

            Toast.makeText(getActivity(),"Camera permission needed",Toast.LENGTH_SHORT).show();

        }
        }
}
