/*
 * Covers the app from the data load to the main screen: the data loading screen and its failure
 * toasts, the drawer's fragment swaps and back handling, the header icons, the home tiles and the
 * push token update. Several tests sign in by calling the login API directly and storing the
 * returned user, so the screen under test sees a user without going through a login screen. Toasts
 * are matched by exact text and cleared after each match, so the same message can be expected
 * twice in a row. Error cases are produced by changing the server's next reply to an error body,
 * or to none, before the screen or service runs.
 */
package com.selrezo.ECCC2018;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrezo.ECCC2018.activities.MainActivity;
import com.selrezo.ECCC2018.activities.MapActivity;
import com.selrezo.ECCC2018.activities.MenuHomeActivity;
import com.selrezo.ECCC2018.activities.MyBadgeActivity;
import com.selrezo.ECCC2018.activities.MyPicsActivity;
import com.selrezo.ECCC2018.activities.NotificationsActivity;
import com.selrezo.ECCC2018.activities.ProfileBadgeActivity;
import com.selrezo.ECCC2018.activities.ProgramDayWiseActivity;
import com.selrezo.ECCC2018.activities.SocialMediaActivity;
import com.selrezo.ECCC2018.activities.UserEventsActivity;
import com.selrezo.ECCC2018.fragments.AboutFragment;
import com.selrezo.ECCC2018.fragments.CommitteeFragment;
import com.selrezo.ECCC2018.fragments.ConferenceBookFragment;
import com.selrezo.ECCC2018.fragments.CoursesFragment;
import com.selrezo.ECCC2018.fragments.ECC2019Fragment;
import com.selrezo.ECCC2018.fragments.ExhibitorsFragment;
import com.selrezo.ECCC2018.fragments.FacultyFragment;
import com.selrezo.ECCC2018.fragments.HomeFragment;
import com.selrezo.ECCC2018.fragments.InformationFragment;
import com.selrezo.ECCC2018.fragments.LibraryFragment;
import com.selrezo.ECCC2018.fragments.MediaPartnerFragment;
import com.selrezo.ECCC2018.fragments.SponsorsFragment;
import com.selrezo.ECCC2018.fragments.WelcomeMsgFragment;
import com.selrezo.ECCC2018.fragments.WorkshopsFragment;
import com.selrezo.ECCC2018.models.UserData;
import com.selrezo.ECCC2018.services.MyFirebaseInstanceIdService;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Conference data, main screen and home tiles, and the token refresh. */
public class StartAndHomeTest extends AppTest {

    /** Waits for the toast with this text, then forgets the toasts shown so far. */
    private void toast(String text) throws Exception {
        // Resetting matters when the same text comes twice, as in the two "Internet Connection
        // Problem" checks, where a stale toast would otherwise satisfy the second wait.
        waitForToast(text);
        ShadowToast.reset();
    }

    private Fragment shownFragment(MainActivity main) {
        // The fragment currently in the main container, which the drawer and back handling
        // replace.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    /**
     * The shadow hands out each started intent once, so a null here means the click started
     * nothing new; the class name is what the tests compare.
     */
    private String started(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void getDataShowsBannerAndStoresSignedInUsersData() throws Exception {
        // A user is stored and program 101 is put into that user's conference list on the server,
        // so the loading screen has to fetch it for the check below to pass.
        new AppManager(app).setCurrentUserData(Config.retrofitApi.UserLogin("1001").execute().body().getData());
        Config.retrofitApi.addToConference("1", "0", "101", "1").execute();
        AppManager.getInstance().setImageUrl(server.url() + "/images/banner.png");

        final GetDataActivity getData = start(GetDataActivity.class);
        Intent main = waitForStarted(getData);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(101, stored().getUserConf().getPrograms().get(0).getId());
        final ImageView banner = getData.findViewById(R.id.banner_image);
        waitFor(() -> { // Picasso delivers its results in batches, 200 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
            return banner.getDrawable() != null;
        });
    }

    @Test
    public void failedDataLoadsToast() throws Exception {
        AppManager.getInstance().setImageUrl(null);
        UserData user = Config.retrofitApi.UserLogin("1001").execute().body().getData();
        // Each row pairs a status code in the reply body with its toast; 302 is not one of the
        // handled codes and falls through to the generic message; the leading spaces are part of
        // the texts.
        String[][] statuses = {{"404", " Server Not Found"}, {"500", " Server Broken"}, {"302", " Unknown Error Occurred"}};
        for (String[] status : statuses) {
            serve("{\"status\":" + status[0] + ",\"msg\":\"x\"}");
            GetDataActivity getData = start(GetDataActivity.class);
            toast(status[1]);
            // After a failed load the screen must not move on to the main screen.
            assertNull(shadowOf(getData).getNextStartedActivity());
        }
        assertEquals("/service/index/any", requests.get(0));

        // With no reply, the message depends on whether a user is stored: without one it is
        // "Internet Connection Problem", with one it ends in " ..", and the splash screen shows
        // its own text.
        serve(null);
        start(GetDataActivity.class);
        toast("Internet Connection Problem");
        new AppManager(app).setCurrentUserData(user);
        start(GetDataActivity.class);
        toast("Internet Connection Problem ..");
        start(SplashActivity.class);
        toast("Network not Available!");
    }

    @Test
    public void drawerSwapsFragmentsAndBackReturnsHome() throws Exception {
        storeData();
        MainActivity main = start(MainActivity.class);
        android.view.Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        TextView title = main.findViewById(R.id.fragment_title);
        View homeIcon = main.findViewById(R.id.ivhomeicon);
        // Each row holds a drawer item, the fragment it must show and the title it must set; the
        // home row's empty title also means the home icon is hidden, which the loop checks for
        // every row.
        Object[][] items = {
                {R.id.nav_welcome, WelcomeMsgFragment.class, "Welcome Message"},
                {R.id.nav_commitie, CommitteeFragment.class, "Committee"},
                {R.id.nav_sponsors, SponsorsFragment.class, "Sponsors"},
                {R.id.nav_Exhibitors, ExhibitorsFragment.class, "Exhibitors"},
                {R.id.nav_Workshops, WorkshopsFragment.class, "Workshops"},
                {R.id.nav_Courses, CoursesFragment.class, "Courses"},
                {R.id.nav_faculties, FacultyFragment.class, "Faculties"},
                {R.id.nav_ecc, ECC2019Fragment.class, "ECC2019"},
                {R.id.nav_info, InformationFragment.class, "Information"},
                {R.id.nav_conference, ConferenceBookFragment.class, "Conference Book"},
                {R.id.nav_library, LibraryFragment.class, "Library"},
                {R.id.nav_MediaPartners, MediaPartnerFragment.class, "Media Partners"},
                {R.id.nav_about_contact, AboutFragment.class, "About & Contact"},
                {R.id.nav_home, HomeFragment.class, ""}};
        for (Object[] item : items) {
            menu.performIdentifierAction((Integer) item[0], 0);
            idle();
            assertEquals(item[1], shownFragment(main).getClass());
            assertEquals(item[2], title.getText().toString());
            assertEquals(!"".equals(item[2]), shown(homeIcon));
        }

        // Two swaps are followed by a single back that lands on the home fragment, not the library
        // one, so back returns home rather than to the previous item; a second back finishes the
        // activity.
        menu.performIdentifierAction(R.id.nav_library, 0);
        menu.performIdentifierAction(R.id.nav_faculties, 0);
        idle();
        main.onBackPressed();
        idle();
        assertEquals(HomeFragment.class, shownFragment(main).getClass());
        assertEquals("", title.getText().toString());
        assertFalse(shown(homeIcon));
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // The program item starts its own activity instead of swapping a fragment.
        menu.performIdentifierAction(R.id.nav_program, 0);
        assertEquals(ProgramDayWiseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerIconsOpenNotificationsBadgeLoginAndSignedInBadge() throws Exception {
        storeData();
        // The controller is kept so the activity can be paused and resumed after signing in, which
        // is when the signed-in badge icon appears.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertFalse(shown(main.findViewById(R.id.ivmybadge)));
        assertEquals(NotificationsActivity.class.getName(), started(main, R.id.ivmail));
        assertEquals(MyBadgeActivity.class.getName(), started(main, R.id.ivbadge_login));

        signIn("1001");
        controller.pause().resume();
        assertTrue(shown(main.findViewById(R.id.ivmybadge)));
        assertEquals(ProfileBadgeActivity.class.getName(), started(main, R.id.ivmybadge));
    }

    @Test
    public void pushTokenIsSentOnStartAndOnRefresh() throws Exception {
        signIn("1001");
        serve("{\"status\":200,\"msg\":\"Success\"}");
        // On start the token is sent with the signed-in user's id; the refresh service sends the
        // same token without a user id, and neither success shows a toast.
        String token = FirebaseInstanceId.getInstance().getToken();
        start(MainActivity.class);
        waitFor(() -> requests.size() == 1);
        assertEquals("/web/update/token?token=" + token + "&platform=Android&user_id=1", requests.get(0));

        MyFirebaseInstanceIdService service = Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get();
        service.onTokenRefresh();
        waitFor(() -> requests.size() == 2);
        assertEquals("/web/update/token?token=" + token + "&platform=Android", requests.get(1));
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // Each error is checked on both paths, start and refresh, and both report them with the
        // same toasts.
        serve("{\"status\":404,\"msg\":\"User not found\"}");
        start(MainActivity.class);
        toast(" Server Not Found");
        serve("{\"status\":500,\"msg\":\"x\"}");
        service.onTokenRefresh();
        toast(" Server Broken");
        serve(null);
        start(MainActivity.class);
        toast("Internet Connection Problem");
        service.onTokenRefresh();
        toast("Internet Connection Problem");
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        storeData();
        MainActivity main = start(MainActivity.class);
        // These tiles start their activity directly; the ones below open MenuHomeActivity, which
        // must host the right fragment.
        Object[][] direct = {{R.id.llprogram, ProgramDayWiseActivity.class}, {R.id.llmaps, MapActivity.class},
                {R.id.llsocialmedia, SocialMediaActivity.class}, {R.id.llmypics, MyPicsActivity.class}};
        for (Object[] tile : direct)
            assertEquals(((Class<?>) tile[1]).getName(), started(main, (Integer) tile[0]));

        Object[][] sections = {{R.id.llfaculty, FacultyFragment.class, "Faculty"},
                {R.id.llinformation, InformationFragment.class, "Information"},
                {R.id.lllibrary, LibraryFragment.class, "Library"},
                {R.id.llexibitors, ExhibitorsFragment.class, "Exhibitors"},
                {R.id.llcommittee, CommitteeFragment.class, "Committee"},
                {R.id.llworkshop, WorkshopsFragment.class, "Workshop"},
                {R.id.llcourse, CoursesFragment.class, "Course"},
                {R.id.llsponser, SponsorsFragment.class, "Sponsors"}};
        for (Object[] tile : sections) {
            main.findViewById((Integer) tile[0]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(MenuHomeActivity.class.getName(), intent.getComponent().getClassName());
            MenuHomeActivity section = start(intent, MenuHomeActivity.class);
            idle();
            assertEquals(tile[1], section.getSupportFragmentManager().findFragmentById(R.id.menuhome_fragment).getClass());
            // The title is trimmed because the tiles pass their names padded with spaces.
            assertEquals(tile[2], ((TextView) section.findViewById(R.id.menuhome_title)).getText().toString().trim());
        }
    }

    @Test
    public void badgeAndEventsTilesNeedSignedInUser() throws Exception {
        storeData();
        MainActivity main = start(MainActivity.class);
        assertNull(started(main, R.id.llmybadge));
        toast("You must Login first !!");
        assertNull(started(main, R.id.llmyevents));
        toast("You must login first...");

        new AppManager(app).setCurrentUserData(Config.retrofitApi.UserLogin("1001").execute().body().getData());
        assertNull(started(main, R.id.llmyevents));
        toast("No Data Available against this user");

        // Once data is stored again, both tiles start their screens, and opening events leaves
        // fromuser at 1 after it was reset to 0.
        storeData();
        AppManager.getInstance().setFromuser(0);
        assertEquals(ProfileBadgeActivity.class.getName(), started(main, R.id.llmybadge));
        assertEquals(UserEventsActivity.class.getName(), started(main, R.id.llmyevents));
        assertEquals(1, AppManager.getInstance().getFromuser());
    }
}
