/*
 * Runs a camera screen where the user picks a frame in a swipeable pager and takes a photo that is
 * merged with that frame. A capture press first checks the camera permission and asks for it
 * through Dexter if needed. The CameraKit listener then resizes the shot, draws the chosen frame
 * over it and leaves the result in the static bitmap field before opening DumpActivity. The
 * preview is started in onResume and stopped in onPause, and the switch button restarts it with
 * the other facing.
 */
package com.selrezo.ECCC2018.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrezo.ECCC2018.R;
import com.selrezo.ECCC2018.adapters.ImagePagerAdapter;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.wonderkiln.camerakit.CameraKitError;
import com.wonderkiln.camerakit.CameraKitEvent;
import com.wonderkiln.camerakit.CameraKitEventListener;
import com.wonderkiln.camerakit.CameraKitImage;
import com.wonderkiln.camerakit.CameraKitVideo;
import com.wonderkiln.camerakit.CameraView;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MyPicsActivity extends AppCompatActivity {
    TextView title;
    ImageView homeBtn,profileBtn,imageView;
    ViewPager viewPager;
    DotsIndicator dotsIndicator;
    PagerAdapter adapter;
    /**
     * Holds the finished framed photo after a capture; being public and static it outlives this
     * activity and is reached by class name rather than through the Intent.
     */
    public static Bitmap bitmap;
    CameraView cameraView;
    Button switchCamera,stopCamera,captureImage;
    /**
     * Facing passed to CameraKit: 0 for back and 1 for front, toggled by changeCameraFacing.
     */
    int cameraFace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pics);
        // Cleared on every creation so an image from an earlier capture does not stay in the
        // shared field.
        bitmap = null;
        title = findViewById(R.id.amp_title);
        homeBtn = findViewById(R.id.amp_home);
        profileBtn = findViewById(R.id.amp_badge_login);
        viewPager = findViewById(R.id.amp_view_pager);
        dotsIndicator = findViewById(R.id.amp_dots);
        imageView = findViewById(R.id.amp_image);

        cameraView = findViewById(R.id.amp_surface_view); //getting reference to camera module
        switchCamera = findViewById(R.id.amp_switch_Camera); // switch camera
        stopCamera = findViewById(R.id.amp_camera_off); // stop camera
        captureImage = findViewById(R.id.amp_capture_image); //captur image

        loadPager();
        cameraFace = 0; // initial camera facing

        cameraView.addCameraKitListener(new CameraKitEventListener() {
            @Override
            public void onEvent(CameraKitEvent cameraKitEvent) {

                //nothing
            }

            @Override
            public void onError(CameraKitError cameraKitError) {
                //nothing

            }

            @Override
            public void onImage(CameraKitImage cameraKitImage) {
                // The camera bitmap is first resized with 480 and 640, the frame is scaled to
                // exactly that size inside overlayMark, and the merged image is resized once more
                // with the same numbers before being stored.
                Bitmap resizedBitmap = Config.getResizedBitmap(cameraKitImage.getBitmap(),480,640);
                Bitmap background = overlayMark(resizedBitmap,selectedDrawable());
                bitmap = Config.getResizedBitmap(background,480,640);

                // DumpActivity is started only after bitmap has been assigned, so the image is
                // already in place when it opens.
                Intent intent = new Intent(MyPicsActivity.this,DumpActivity.class);
               startActivity(intent);
            }

            @Override
            public void onVideo(CameraKitVideo cameraKitVideo) {
                //nothing

            }
        });

        // switch camera button click listener

        switchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeCameraFacing();
            }
        });
        stopCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCameraView();
            }
        });

        captureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission this press does not capture; Dexter asks for it and the
                // listener below captures once it is granted, so the same press still yields a
                // photo after the user allows access.
                if(ActivityCompat.checkSelfPermission(MyPicsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                    Dexter.withActivity(MyPicsActivity.this)
                            .withPermission(Manifest.permission.CAMERA)
                            .withListener(listener)
                            .check();
                    return;
                }
                cameraView.captureImage();
            }
        });

        profileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    startActivity(new Intent(MyPicsActivity.this, MyBadgeActivity.class));
            }
        });

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
    }

    /**
     * A grant triggers the capture that the button press was waiting for, a denial only shows a
     * toast, and the rationale callback does nothing.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
            cameraView.captureImage();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
            Toast.makeText(MyPicsActivity.this,"Camera permission required",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
            //nothing

        }
    };

    /**
     * Stops the preview and closes the screen; onPause will call stop again as the activity goes
     * away.
     */
    private void stopCameraView(){
        cameraView.stop(); // stop current facing camera view
        finish();
    }

    /**
     * Flips cameraFace between 0 and 1 and restarts the preview with it: starting at 0, a press
     * sets 1 and reopens on the front camera, and a second press returns to 0 and the back camera.
     */
    private void changeCameraFacing()
    {
        if (cameraFace == 0) { // 0-> back facing camera 1->forward facing camera
            cameraFace = 1; // forward facingcamera
            cameraView.stop(); // stop current facing camera view
            cameraView.setFacing(cameraFace); //setting up forward
            cameraView.start(); //starting camera view
        } else {
            cameraFace = 0; // back facing camera
            cameraView.stop(); // stop current facing camera view
            cameraView.setFacing(cameraFace); //setting up back
            cameraView.start(); //starting camera view
        }
    }

    private void loadPager(){
        adapter = new ImagePagerAdapter(getSupportFragmentManager(),this);
        viewPager.setAdapter(adapter);
        dotsIndicator.setViewPager(viewPager);
    }

    /**
     * Draws bmp1 first and then bmp2, scaled to bmp1's width and height, on top at the origin, so
     * transparent pixels in the frame let the photo show through. The result uses RGB_565, which
     * keeps no alpha channel, and the scaled frame is recycled once drawn because its pixels now
     * live in bmOverlay.
     */
    private  Bitmap overlayMark(Bitmap bmp1, Bitmap bmp2) {
        Bitmap newOverLayBitmap = Bitmap.createScaledBitmap(bmp2, bmp1.getWidth(), bmp1.getHeight(), true);
        Bitmap bmOverlay = Bitmap.createBitmap(newOverLayBitmap.getWidth(), newOverLayBitmap.getHeight(),Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0,0, null);
        canvas.drawBitmap(newOverLayBitmap, 0, 0, null);

        if (newOverLayBitmap != null) {
            newOverLayBitmap.recycle();
        }

        Runtime.getRuntime().gc();

        return bmOverlay;
    }

    /**
     * Maps the frame position stored in AppManager to a drawable: positions 1 to 6 pick backgrand1
     * to backgrand6, and any other value leaves the result null.
     */
    private Bitmap selectedDrawable(){
        Bitmap overlayBitmap = null;
        int position = AppManager.getInstance().getImageFramePosition();
        if(position==1){
            overlayBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.backgrand1);
        }else if(position==2){
            overlayBitmap =BitmapFactory.decodeResource(getResources(), R.drawable.backgrand2);
        }else if(position==3){
            overlayBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.backgrand3);
        }else if(position==4){
            overlayBitmap =BitmapFactory.decodeResource(getResources(), R.drawable.backgrand4);
        }else if(position==5){
            overlayBitmap =BitmapFactory.decodeResource(getResources(), R.drawable.backgrand5);
        }else if(position==6){
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.backgrand6);
        }

        return overlayBitmap;
    }


    /**
     * The preview runs only while the activity is in the foreground: started here and stopped in
     * onPause before the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
    }

    @Override
    protected void onPause() {
        cameraView.stop();
        super.onPause();
    }
}
