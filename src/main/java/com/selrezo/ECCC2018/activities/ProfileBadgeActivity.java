/*
 * Shows the signed-in user's badge: name, country, registration ID, a fixed conference label,
 * email, type and a Codabar barcode of the registration ID. All values come from the user record
 * AppManager returns in onCreate, and the close button or a back press finishes the screen.
 */
package com.selrezo.ECCC2018.activities;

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

public class ProfileBadgeActivity extends AppCompatActivity {

    TextView badge_name, badge_country_name,badge_reg_id,badge_confernce,badge_email,badge_type;
    ImageView barcode_image,btn_close;
    AppManager appManager;
    UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager = new AppManager(ProfileBadgeActivity.this);
        setContentView(R.layout.activity_profile_badge);

        // Every view below is filled straight from this record, so a stored user is expected to
        // exist when this screen opens.
        userData = appManager.getCurrentuserData();

        badge_name = findViewById(R.id.badge_name);
        badge_country_name = findViewById(R.id.badge_country_name);
        badge_reg_id = findViewById(R.id.badge_reg_id);
        badge_confernce = findViewById(R.id.badge_confernce);
        badge_email = findViewById(R.id.badge_email);
        badge_type = findViewById(R.id.badge_type);
        barcode_image = findViewById(R.id.barcode_image);
        btn_close = findViewById(R.id.btn_close);

        // Full name is the first and last name separated by one space.
        badge_name.setText(userData.getFname()+" "+userData.getLname());
        badge_country_name.setText(userData.getCountry());
        badge_reg_id.setText(userData.getRegisterationID());
        badge_confernce.setText("ECCC DUBAI 2018");
        badge_email.setText(userData.getEmail());
        badge_type.setText(userData.getType());
        String reg_id = userData.getRegisterationID();

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Drawn at 400 by 60, larger than the 350 by 45 barcode on the profile screen; a
            // WriterException prints its trace and leaves the image view empty.
            BitMatrix bitMatrix = multiFormatWriter.encode(reg_id, BarcodeFormat.CODABAR,400,60);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            barcode_image.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }
}
