package com.selrezo.ECCC2018;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrezo.ECCC2018.models.Data;
import com.selrezo.ECCC2018.models.UserData;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import stubserver.ConferenceServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in conference server, with the permissions Android grants
 * at install (INTERNET) or a user grants granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ConferenceServer server;
    protected Application app;
    private HttpServer fixed;
    private volatile CountDownLatch held = new CountDownLatch(0);
    /** The path and query of each request that {@link #serve} answered. */
    protected final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void startServer() {
        server = ConferenceServer.start(0);
        System.setProperty("eccc.server", server.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_CALENDAR);
    }

    @After
    public void stopServer() {
        server.stop();
        held.countDown();
        if (fixed != null) fixed.stop(0);
        System.clearProperty("eccc.server");
    }

    /**
     * Points the app at a server that records each request and answers it with this JSON (a status
     * the stand-in never sends), or, with null, at a closed port (no network).
     */
    protected void serve(final String json) throws Exception {
        serve(200, json);
    }

    /** As {@link #serve(String)}, with this HTTP status. */
    protected void serve(final int status, final String json) throws Exception {
        if (fixed != null) fixed.stop(0);
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    held.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                requests.add(exchange.getRequestURI().toString());
                byte[] body = json.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(status, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        fixed.start();
        System.setProperty("eccc.server", "http://127.0.0.1:" + fixed.getAddress().getPort());
        if (json == null) {
            fixed.stop(0);
            fixed = null;
        }
    }

    /** The fixed server answers nothing until the returned latch counts down. */
    protected CountDownLatch hold() {
        held = new CountDownLatch(1);
        return held;
    }

    /** Lets every request in flight answer. */
    protected void settle() throws Exception {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds (network callbacks arrive on it). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for the toast with this text. */
    protected void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the activity starts another one, and returns its intent. */
    protected Intent waitForStarted(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Stores the conference data as GetDataActivity does, for the user stored (or none). */
    protected Data storeData() throws Exception {
        AppManager appManager = new AppManager(app);
        UserData user = appManager.getCurrentuserData();
        Data data = (user == null ? Config.retrofitApi.AnonymousCall()
                : Config.retrofitApi.ECCProduction(user.getId())).execute().body().getData();
        appManager.setResData(data);
        return data;
    }

    /** Signs in the user with this badge (as the scanner does) and stores their data. */
    protected UserData signIn(String badge) throws Exception {
        UserData user = Config.retrofitApi.UserLogin(badge).execute().body().getData();
        new AppManager(app).setCurrentUserData(user);
        storeData();
        return user;
    }

    /** The conference data the app has stored. */
    protected Data stored() {
        return new AppManager(app).getResData();
    }

    /** Stores the data of a user who has no like data at all. */
    protected void forgetLikes() {
        Data data = stored();
        data.setUserLike(null);
        new AppManager(app).setResData(data);
    }

    /** What the server holds for the signed-in user. */
    protected Data serverData() throws Exception {
        return Config.retrofitApi.ECCProduction(new AppManager(app).getCurrentuserData().getId()).execute().body().getData();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view with this id and waits for the toast with this text. */
    protected void expectToast(Activity activity, int id, String toast) throws Exception {
        ShadowToast.reset();
        click(activity, id);
        waitForToast(toast);
    }

    /** Lays the view out on a 1000 x 2000 screen. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    /** Lays the RecyclerView out and returns the view of the row at this position. */
    protected static View row(View list, int position) {
        layout(list);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row as a user would (the adapter's own listener). */
    protected static void tap(View list, int position) {
        row(list, position).performClick();
        idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
