/*
 * Drives the app from its splash screen to the main screen by following each started intent, then
 * dumps the home screen's text and pixels. The server's URL goes into eccc.server, which the
 * Config interceptor reads on every request, so all app traffic reaches that server.
 */
package com.selrezo.ECCC2018;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrezo.ECCC2018.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.ConferenceServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the stand-in conference server and the app's launcher under
 * Robolectric, through SplashActivity and GetDataActivity to MainActivity. Prints what the home
 * screen shows and saves a screenshot to target/home.png (or the path
 * in the system property "screenshot").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ConferenceServer server = ConferenceServer.start(0);
        System.setProperty("eccc.server", server.url());
        // Android grants INTERNET at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (!(activity instanceof MainActivity)) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // No intent yet means a network reply or a timed step is pending. The sleep lets
            // background threads answer, and idleFor advances the main looper's clock so posted
            // and delayed work runs.
            if (next == null) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            } else {
                System.out.println("Opened " + next.getComponent().getShortClassName());
                // Builds the named activity with the intent itself, so the intent's extras reach
                // the next screen; setup runs create through resume.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        // Runs what MainActivity posted during setup before the view tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap is sized from the laid-out decor view; createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "target/home.png"));
        // getAbsoluteFile gives a relative path such as target/home.png a parent, and mkdirs
        // creates that parent if it is missing.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
        server.stop();
    }

    /**
     * Depth-first walk that skips hidden views along with their subtrees. It prints each non-empty
     * TextView, buttons included, at one fixed indent, and ignores empty ones.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
