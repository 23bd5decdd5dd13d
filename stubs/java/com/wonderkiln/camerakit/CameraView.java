// Stand-in for CameraKit's CameraView (not served from a registry; a camera is a device): no
// preview, and captureImage hands every listener a blank frame.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private final List<CameraKitEventListener> listeners = new ArrayList<>();

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCameraKitListener(CameraKitEventListener listener) {
        listeners.add(listener);
    }

    /** No camera device here: start, stop and setFacing change nothing. */
    public void start() {
    }

    public void stop() {
    }

    /** 0 back, 1 front. */
    public void setFacing(int facing) {
    }

    /** A blank frame of the view's size, or 480x640 while it is unmeasured. */
    public void captureImage() {
        int width = getWidth() > 0 ? getWidth() : 480;
        int height = getHeight() > 0 ? getHeight() : 640;
        CameraKitImage image = new CameraKitImage(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        for (CameraKitEventListener listener : new ArrayList<>(listeners))
            listener.onImage(image);
    }
}
