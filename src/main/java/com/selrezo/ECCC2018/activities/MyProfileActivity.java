/*
 * Displays the signed-in user's stored profile: name, registration ID, company, email and mobile,
 * plus a Codabar barcode of the registration ID. The user record is read once from AppManager in
 * onCreate and fills every field directly. Header icons go back, open notifications, or restart
 * MainActivity as the only activity in its task.
 */
package com.selrezo.ECCC2018.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.models.UserData;
import com.selrezo.ECCC2018.utils.AppManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class MyProfileActivity extends AppCompatActivity {
    AppManager appManager;
    UserData userData;
    TextView user_reg_id,user_company,user_fullname,user_email,user_mobile ;
    ImageView qr_image_profile,ivbackicon,homeicon,ivmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        appManager = new AppManager(MyProfileActivity.this);
        // Read once; every text field and the barcode below are taken from this record, so a
        // stored user is expected to exist when this screen opens.
        userData = appManager.getCurrentuserData();

        user_reg_id = findViewById(R.id.user_reg_id);
        user_company = findViewById(R.id.user_company);
        user_fullname = findViewById(R.id.user_fullname);
        user_email = findViewById(R.id.user_email);
        user_mobile = findViewById(R.id.user_mobile);
        qr_image_profile = findViewById(R.id.qr_image_profile);
        ivbackicon = findViewById(R.id.ivbackicon);
        homeicon = findViewById(R.id.homeicon);
        ivmail = findViewById(R.id.ivmail);

        // First and last name are joined with a single space, so a first name A and last name B
        // show as "A B".
        user_fullname.setText(userData.getFname()+" "+userData.getLname());
        user_reg_id.setText(userData.getRegisterationID());
        user_company.setText(userData.getCompany());
        user_email.setText(userData.getEmail());
        user_mobile.setText(userData.getMobile());

        String reg_id = userData.getRegisterationID();

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // ZXing renders the ID into a 350 by 45 Codabar matrix, which BarcodeEncoder turns
            // into a bitmap; if encoding throws WriterException the trace is printed and the image
            // view is left without a barcode.
            BitMatrix bitMatrix = multiFormatWriter.encode(reg_id, BarcodeFormat.CODABAR,350,45);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            qr_image_profile.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        ivbackicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        homeicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task and
                // starts MainActivity as its only entry; NO_ANIMATION suppresses the transition,
                // and this screen finishes as well.
                Intent intent = new Intent(MyProfileActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });

        ivmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent =  new Intent(MyProfileActivity.this,NotificationsActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed()
    {
        finish();
    }
}
