/*
 * Follows a cold launch end to end: the splash screen fetches the banner URL and after its delay
 * starts the data loading screen, which loads and stores the conference data and starts the main
 * screen. It also checks that the loading screen's progress timer starts the main screen only
 * once: the first launch moves on when the load ends, and a later launch only when the timer runs
 * out.
 */
package com.selrezo.ECCC2018;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.selrezo.ECCC2018.activities.MainActivity;
import com.selrezo.ECCC2018.utils.AppManager;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void launcherLoadsConferenceDataAndOpensMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // The splash sets the banner URL once its call to the test server returns, so the URL must
        // point at that server before the delay is run past.
        waitFor(() -> AppManager.getInstance().getImageUrl() != null);
        assertTrue(AppManager.getInstance().getImageUrl().startsWith(server.url()));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GetDataActivity.class.getName(), next.getComponent().getClassName());

        GetDataActivity getData = start(next, GetDataActivity.class);
        Intent main = waitForStarted(getData);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNotNull(stored().getProgramListing());
        start(main, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS); // past the progress timer
        // The main screen was started once when the data arrived; running past the timer must not
        // start it again, and the bar ends full at 100.
        assertNull(shadowOf(getData).getNextStartedActivity());
        assertEquals(100, ((ProgressBar) getData.findViewById(R.id.gda_progressbar)).getProgress());

        getData = start(GetDataActivity.class); // a later launch goes on when the timer ends
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(getData).getNextStartedActivity().getComponent().getClassName());
        // Only one start is recorded, so the timer moved on exactly once.
        assertNull(shadowOf(getData).getNextStartedActivity());
    }
}
