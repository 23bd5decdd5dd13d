/*
 * Shows a bitmap taken from a static field of MyPicsActivity and lets the user go back, save it as
 * a JPEG file, or share it through a chooser. Both save and share first check the
 * write-external-storage permission. If it is missing, each requests it under its own request
 * code, and onRequestPermissionsResult resumes the matching action when it is granted or shows a
 * toast when it is denied. The bitmap field is read once in onCreate and is the input of both
 * actions.
 */
package com.selrezo.ECCC2018.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class DumpActivity extends AppCompatActivity {
    ImageView backBtn;
     Button saveBtn,shareBtn;
    Bitmap bitmap;
    Random random;
    ImageView picture;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dump);

        picture =  findViewById(R.id.da_image);
        random = new Random( 999999 );

        // The image comes from a static field of MyPicsActivity rather than from intent extras, so
        // that field must be set before this screen starts. The same reference is used later by
        // both save and share.
        bitmap = MyPicsActivity.bitmap;

        picture.setImageBitmap(bitmap);

        backBtn = findViewById(R.id.da_back);
        saveBtn = findViewById(R.id.da_save);
        shareBtn = findViewById(R.id.da_share);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(DumpActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    // Request code 12345 ties the grant result back to saving. The save then runs
                    // from onRequestPermissionsResult, not from this click.
                    ActivityCompat.requestPermissions(DumpActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},12345);

                }else {
                    saveToInternalStorage();
                }
            }
        });


        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //share image

                if (ActivityCompat.checkSelfPermission(DumpActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    // Request code 12321 marks a share request, so onRequestPermissionsResult can
                    // tell it apart from a save.
                    ActivityCompat.requestPermissions(DumpActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},12321);

                }else {

                    shareImage();
                }

            }
        });





    }

    /**
     * Inserts the bitmap into the media store, parses the returned URI string, and sends it as the
     * stream of an ACTION_SEND intent typed image/jpeg, shown through a chooser titled Select.
     */
    private void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(DumpActivity.this.getContentResolver(), bitmap, "Title", null)));
        startActivity(Intent.createChooser(share, "Select"));
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 into a folder named ECCC 2018 at the root of
     * external storage. The file is named after the current time in milliseconds, so a clock value
     * of 1500 gives 1500.jpg.
     */
    private void saveToInternalStorage() {
        File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ECCC 2018"); //creating folder

        // The boolean result is ignored; if the folder still does not exist, opening the stream
        // fails and the catch below handles it.
        myDir.mkdirs();

        String fileName = String.format("%d.jpg", System.currentTimeMillis());
        File file = new File(myDir, fileName);

        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();

        } catch (IOException e) {
            // An IOException is logged and shown, and the screen stays open.
            e.printStackTrace();
            Toast.makeText(DumpActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        //make a broadcast , so that photoes show in gallery
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);

        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request delivers no results.
        if (grantResults.length == 0) return;

            // Only the first result is read, since each request asks for a single permission.
            if (requestCode == 12345 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                saveToInternalStorage();
            }else if (requestCode == 12345 && (grantResults[0] == PackageManager.PERMISSION_DENIED)){
                Toast.makeText(DumpActivity.this, "Permissions needed to save Images",Toast.LENGTH_SHORT).show();
            }



        // This check is independent of the save check above; a request code other than the two
        // does nothing.
        if (requestCode == 12321 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            shareImage();
        }else if (requestCode == 12321 && (grantResults[0] == PackageManager.PERMISSION_DENIED)){
            Toast.makeText(DumpActivity.this, "Permissions needed to share Images",Toast.LENGTH_SHORT).show();
        }




    }
}
