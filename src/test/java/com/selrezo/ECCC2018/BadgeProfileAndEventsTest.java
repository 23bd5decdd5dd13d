/*
 * Robolectric tests, run against AppTest's per-test server, for signing in by badge and for the
 * screens a signed-in user reaches. Each test signs in or scans first, starts one activity, drives
 * it by clicks, row taps or direct scanner results, and waits on the main looper for fragments,
 * toasts and started intents before asserting. The expected names, ids and counts are what that
 * server returns for badge 1001.
 */
package com.selrezo.ECCC2018;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.selrezo.ECCC2018.activities.ChatMainActivity;
import com.selrezo.ECCC2018.activities.FacultyDetailActivity;
import com.selrezo.ECCC2018.activities.MainActivity;
import com.selrezo.ECCC2018.activities.MyBadgeActivity;
import com.selrezo.ECCC2018.activities.MyProfileActivity;
import com.selrezo.ECCC2018.activities.ProfileBadgeActivity;
import com.selrezo.ECCC2018.activities.UserEventsActivity;
import com.selrezo.ECCC2018.fragments.BadgeLoginFragment;
import com.selrezo.ECCC2018.fragments.DetailsFragment;
import com.selrezo.ECCC2018.fragments.ExhibitorsFragment;
import com.selrezo.ECCC2018.fragments.MyProfileBadgeFragment;
import com.selrezo.ECCC2018.fragments.QRScannerFragment;
import com.selrezo.ECCC2018.fragments.UserEventsFragment;
import com.selrezo.ECCC2018.fragments.UserProgramFragment;
import com.selrezo.ECCC2018.models.Data;
import com.selrezo.ECCC2018.models.UserConf;
import com.selrezo.ECCC2018.utils.AppManager;
import com.selrezo.ECCC2018.utils.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Badge login and badge screen, my profile and my badge, my events. */
public class BadgeProfileAndEventsTest extends AppTest {

    /**
     * Fragment transactions and network callbacks land on the main looper later, so this polls
     * through waitFor until the container holds a fragment. It fails with "timed out" after ten
     * seconds.
     */
    private Fragment in(AppCompatActivity activity, int id) throws Exception {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(id) != null);
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * With nobody signed in, the badge screen must show BadgeLoginFragment. The scanner fragment
     * is then looked up by its own container id and cast, so any other type fails with
     * ClassCastException.
     */
    private QRScannerFragment scanner() throws Exception {
        MyBadgeActivity badge = start(MyBadgeActivity.class);
        assertTrue(in(badge, R.id.badge_fragment_container) instanceof BadgeLoginFragment);
        return (QRScannerFragment) in(badge, R.id.code_scanner);
    }

    @Test
    public void badgeScanLogsInAndLoadsTheUsersData() throws Exception {
        QRScannerFragment scanner = scanner();
        // Feeds a decoded QR result straight to the scanner, which bypasses the camera; the raw
        // bytes and points are null.
        scanner.handleResult(new Result("1001", null, null, BarcodeFormat.QR_CODE));
        Intent next = waitForStarted(scanner.getActivity());
        assertEquals(GetDataActivity.class.getName(), next.getComponent().getClassName());
        // On this server, badge 1001 signs in the user whose id is "1".
        assertEquals("1", new AppManager(app).getCurrentuserData().getId());

        // The login screen hands off to GetDataActivity. Starting it with that same intent must
        // load the data and open MainActivity, and the stored data must then carry a UserConf.
        Intent main = waitForStarted(start(next, GetDataActivity.class));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNotNull(stored().getUserConf());
    }

    @Test
    public void unknownBadgeOrNoNetworkKeepsTheScannerAndNobodySignedIn() throws Exception {
        QRScannerFragment scanner = scanner();
        scanner.handleResult(new Result("ECC9999", null, null, BarcodeFormat.QR_CODE));
        // waitForToast matches exactly, so the leading space in the expected text matters.
        waitForToast(" Server Not Found");
        // Points the app at a closed port, so the next login fails to connect and shows a
        // different toast.
        serve(null);
        scanner.handleResult(new Result("1001", null, null, BarcodeFormat.QR_CODE));
        waitForToast("Internet Connection Problem");
        // Neither failure stores a user or leaves the scanner screen.
        assertNull(new AppManager(app).getCurrentuserData());
        assertNull(shadowOf(scanner.getActivity()).getNextStartedActivity());
    }

    @Test
    public void badgeScreenOffersProfileBadgeChatAndLogOut() throws Exception {
        // Signing in before the activity starts makes the badge screen open on the profile
        // fragment instead of the login one.
        signIn("1001");
        MyBadgeActivity badge = start(MyBadgeActivity.class);
        assertTrue(in(badge, R.id.badge_fragment_container) instanceof MyProfileBadgeFragment);
        assertEquals("Amina Haddad", text(badge, R.id.mpb_name));
        int[] entries = {R.id.mpb_profile, R.id.mpb_badge, R.id.mpb_chat};
        Class<?>[] opened = {MyProfileActivity.class, ProfileBadgeActivity.class, ChatMainActivity.class};
        // entries[i] must open opened[i]. getNextStartedActivity consumes each intent, so every
        // pass sees only the activity its own click started.
        for (int i = 0; i < entries.length; i++) {
            click(badge, entries[i]);
            assertEquals(opened[i].getName(), shadowOf(badge).getNextStartedActivity().getComponent().getClassName());
        }
        // Logout clears the stored user and swaps the login fragment back into the same activity.
        click(badge, R.id.mpb_logout);
        assertNull(new AppManager(app).getCurrentuserData());
        assertTrue(in(badge, R.id.badge_fragment_container) instanceof BadgeLoginFragment);
    }

    @Test
    public void profileAndBadgeShowTheUserAndTheRegistrationBarcode() throws Exception {
        signIn("1001");
        MyProfileActivity profile = start(MyProfileActivity.class);
        assertEquals("Amina Haddad", text(profile, R.id.user_fullname));
        assertEquals("1001", text(profile, R.id.user_reg_id));
        assertEquals("City Heart Clinic", text(profile, R.id.user_company));
        assertEquals("amina.haddad@mail.test", text(profile, R.id.user_email));
        assertEquals("+971500000001", text(profile, R.id.user_mobile));
        // A non-null drawable shows that a code image was generated; its content is not checked.
        assertNotNull(((ImageView) profile.findViewById(R.id.qr_image_profile)).getDrawable());

        ProfileBadgeActivity badge = start(ProfileBadgeActivity.class);
        assertEquals("Amina Haddad", text(badge, R.id.badge_name));
        assertEquals("UAE", text(badge, R.id.badge_country_name));
        assertEquals("1001", text(badge, R.id.badge_reg_id));
        assertEquals("Delegate", text(badge, R.id.badge_type));
        assertNotNull(((ImageView) badge.findViewById(R.id.barcode_image)).getDrawable());
    }

    @Test
    public void myEventsShowTheUsersProgramsFacultyAndExhibitors() throws Exception {
        signIn("1001");
        // Three addToConference calls with second arguments 0, 1 and 2 run synchronously on the
        // test thread. storeData then re-fetches, so the stored copy the screens read includes
        // them.
        Config.retrofitApi.addToConference("1", "0", "101", "1").execute();
        Config.retrofitApi.addToConference("1", "1", "11", "1").execute();
        Config.retrofitApi.addToConference("1", "2", "31", "1").execute();
        storeData();
        MainActivity main = start(MainActivity.class);
        // The My Events entry may be inflated after setup, so the test waits for it before
        // clicking.
        waitFor(() -> main.findViewById(R.id.llmyevents) != null);
        click(main, R.id.llmyevents);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserEventsActivity.class.getName(), intent.getComponent().getClassName());
        // The click records 1 in the AppManager singleton; backArrowOnTheMyEventsMenuClosesIt
        // checks that leaving resets it to 0.
        assertEquals(1, AppManager.getInstance().getFromuser());

        UserEventsActivity events = start(intent, UserEventsActivity.class);
        UserEventsFragment menu = (UserEventsFragment) in(events, R.id.aue_frame);
        RecyclerView menuList = menu.getView().findViewById(R.id.user_events_rv);
        // Row 0 replaces the menu with UserProgramFragment in the same container.
        tap(menuList, 0);
        UserProgramFragment programs = (UserProgramFragment) in(events, R.id.aue_frame);
        // Row 1 of the programs opens DetailsFragment, and the expected name and hall come from
        // the server's data.
        tap(programs.getView().findViewById(R.id.user_program_rv), 1);
        assertTrue(in(events, R.id.aue_frame) instanceof DetailsFragment);
        assertEquals("Dr. Sara Mansour", text(events, R.id.df_name));
        assertEquals("Hall A", text(events, R.id.df_hallName));

        // aue_back pops one level per click: details to programs, then programs to the menu.
        click(events, R.id.aue_back);
        assertTrue(in(events, R.id.aue_frame) instanceof UserProgramFragment);
        click(events, R.id.aue_back);
        // The menu returns as a new view, so its RecyclerView is looked up again instead of
        // reusing the detached one.
        menuList = ((UserEventsFragment) in(events, R.id.aue_frame)).getView().findViewById(R.id.user_events_rv);
        // The faculty row starts a separate activity, which leaves the menu in place for the
        // exhibitors tap below.
        tap(menuList, 1);
        Intent faculty = shadowOf(events).getNextStartedActivity();
        assertEquals(FacultyDetailActivity.class.getName(), faculty.getComponent().getClassName());
        FacultyDetailActivity members = start(faculty, FacultyDetailActivity.class);
        Fragment list = in(members, R.id.faculty_fragment_container);
        // Exactly one faculty member shows, the one registered above.
        assertEquals(1, ((RecyclerView) list.getView().findViewById(R.id.faculty_members_rv)).getAdapter().getItemCount());
        tap(menuList, 2);
        ExhibitorsFragment exhibitors = (ExhibitorsFragment) in(events, R.id.aue_frame);
        assertEquals(1, ((RecyclerView) exhibitors.getView().findViewById(R.id.exhibitors_rv)).getAdapter().getItemCount());
    }

    @Test
    public void myEventsWithoutConferenceListsSayNoData() throws Exception {
        signIn("1001");
        Data data = stored();
        // An empty UserConf stands for a user with no conference lists.
        data.setUserConf(new UserConf());
        new AppManager(app).setResData(data);
        UserEventsActivity events = start(UserEventsActivity.class);
        RecyclerView menuList = in(events, R.id.aue_frame).getView().findViewById(R.id.user_events_rv);
        for (int i = 0; i < 3; i++) {
            // Resetting keeps an earlier toast from passing the check. The assertion reads at
            // once, so each tap must toast synchronously.
            ShadowToast.reset();
            tap(menuList, i);
            assertEquals("No data available ", ShadowToast.getTextOfLatestToast());
        }
        // None of the three taps may change the fragment or start an activity.
        assertTrue(in(events, R.id.aue_frame) instanceof UserEventsFragment);
        assertNull(shadowOf(events).getNextStartedActivity());
    }

    @Test
    public void backArrowOnTheMyEventsMenuClosesIt() throws Exception {
        signIn("1001");
        // Sets the flag as the main screen's My Events click does. The back arrow at menu level
        // must finish the activity and reset the flag to 0.
        AppManager.getInstance().setFromuser(1);
        UserEventsActivity events = start(UserEventsActivity.class);
        assertTrue(in(events, R.id.aue_frame) instanceof UserEventsFragment);
        click(events, R.id.aue_back);
        assertTrue(events.isFinishing());
        assertEquals(0, AppManager.getInstance().getFromuser());
    }
}
