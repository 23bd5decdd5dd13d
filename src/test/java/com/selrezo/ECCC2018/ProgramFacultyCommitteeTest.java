/*
 * Drives the program, faculty and committee screens through the emulated app against the test
 * server, checking titles, list rows, toasts and the calendar insert each detail page produces.
 * Each test reaches a detail page the same way a user would: pick a day and hall, a faculty
 * category or a committee category, then tap a member row. The like and conference toggles are
 * checked twice, against the server's copy of the user data and against the stored copy, so a
 * toggle must reach both. Other tests swap the server's reply for error bodies, HTTP errors, a
 * held reply or no reply, and check the toast and that stored data is left alone.
 */
package com.selrezo.ECCC2018;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.selrezo.ECCC2018.activities.CommitteeDetailActivity;
import com.selrezo.ECCC2018.activities.FacultyDetailActivity;
import com.selrezo.ECCC2018.activities.MapShowActivity;
import com.selrezo.ECCC2018.activities.MenuHomeActivity;
import com.selrezo.ECCC2018.activities.ProgramDayWiseActivity;
import com.selrezo.ECCC2018.models.Data;
import com.selrezo.ECCC2018.utils.AppManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Programs, faculty and committee, down to their detail pages and toggles. */
public class ProgramFacultyCommitteeTest extends AppTest {

    /**
     * Detail pages shared between openDetails and the tests that toggle on all three at once;
     * JUnit builds a new instance per test, so they start out null in each one.
     */
    private ProgramDayWiseActivity program;
    private FacultyDetailActivity faculty;
    private CommitteeDetailActivity committee;

    /**
     * The slot list mixes time headers with speaker rows: rows 0 and 3 are headers and row 1 is
     * the first speaker, so tapping index 1 opens that speaker's detail.
     */
    @Test
    public void programDaysHallsSlotsDetails() throws Exception {
        signIn("1001");
        ProgramDayWiseActivity a = openHallA();
        assertEquals("Day 1 - Friday 15 March 2019", text(a, R.id.pdw_fragment_title));
        assertTrue(shown(a.homeIcon));
        RecyclerView slots = a.findViewById(R.id.program_slot_rv);
        assertEquals("08:00-13:00", text(row(slots, 0), R.id.shi_title));
        assertEquals("Dr. Sara Mansour", text(row(slots, 1), R.id.sci_name));
        assertEquals("14:00-18:00", text(row(slots, 3), R.id.shi_title));
        tap(a.findViewById(R.id.program_slot_rv), 1);
        assertEquals("Dr. Sara Mansour", text(a, R.id.df_name));
        assertEquals("Hall A", text(a, R.id.df_hallName));
        // her programs: 101, 105 and 109
        RecyclerView programs = a.findViewById(R.id.df_recycler_view);
        assertEquals(3, programs.getAdapter().getItemCount());

        // Each toggle is clicked twice and must flip back, so the second click has to remove
        // exactly what the first added, on the server and in storage.
        expectToast(a, R.id.df_add_to_fvt, "You liked Dr. Sara Mansour's program");
        assertTrue(serverData().getUserLike().getPrograms().contains(101));
        assertTrue(stored().getUserLike().getPrograms().contains(101));
        expectToast(a, R.id.df_add_to_fvt, "Dr. Sara Mansour's program Removed from favourites");
        assertFalse(serverData().getUserLike().getPrograms().contains(101));
        assertFalse(stored().getUserLike().getPrograms().contains(101));

        expectToast(a, R.id.df_add_to_conference, "Added to Conference");
        assertEquals(101, serverData().getUserConf().getPrograms().get(0).getId());
        assertEquals(101, stored().getUserConf().getPrograms().get(0).getId());
        expectToast(a, R.id.df_add_to_conference, "Removed From Conference");
        assertTrue(serverData().getUserConf().getPrograms().isEmpty());
        assertTrue(stored().getUserConf().getPrograms().isEmpty());

        expectToast(a, R.id.df_add_to_calendar, "Program added to calender");
        // The first recorded insert is the calendar event, since no earlier step in this test
        // writes through the content resolver.
        ShadowContentResolver.InsertStatement insert = shadowOf(a.getContentResolver()).getInsertStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getUri());
        ContentValues event = insert.getContentValues();
        assertEquals("Dr. Sara Mansour", event.getAsString(CalendarContract.Events.TITLE));
        // Both sides are reduced to whole minutes, so only the day, hour and minute of the event's
        // start have to match, not its seconds or milliseconds.
        assertEquals(minute(2019, 15, 9), event.getAsLong(CalendarContract.Events.DTSTART) / 60000);
        assertEquals(minute(2019, 15, 10), event.getAsLong(CalendarContract.Events.DTEND) / 60000);

        click(a, R.id.df_location);
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapShowActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(server.url() + "/files/hall-a.html", map.getStringExtra("location"));

        // back: details, slots, then the halls give back the "Programs" title and hide home
        click(a, R.id.pdw_back);
        click(a, R.id.pdw_back);
        assertEquals("Day 1 - Friday 15 March 2019", text(a, R.id.pdw_fragment_title));
        click(a, R.id.pdw_back);
        assertEquals("Programs", text(a, R.id.pdw_fragment_title));
        assertFalse(shown(a.homeIcon));
        click(a, R.id.pdw_back);
        assertTrue(a.isFinishing());
    }

    /**
     * The permission is denied up front so the calendar click has to ask for it; the loop answers
     * the request once with a refusal and once with a grant, each on a fresh screen.
     */
    @Test
    public void calendarPermissionAskedByTheDetailsPageThenAddsTheProgram() throws Exception {
        storeData();
        shadowOf(app).denyPermissions(android.Manifest.permission.WRITE_CALENDAR);
        for (int answer : new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            ProgramDayWiseActivity a = openHallA();
            tap(a.findViewById(R.id.program_slot_rv), 1);
            click(a, R.id.df_add_to_calendar);
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            assertEquals(android.Manifest.permission.WRITE_CALENDAR, request.requestedPermissions[0]);
            // The answer is delivered by calling the callback directly with the recorded request
            // code, since no dialog runs under Robolectric.
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
            boolean granted = answer == PackageManager.PERMISSION_GRANTED;
            // The refusal text ends in a space, and the comparison is exact, so that space must
            // stay.
            assertEquals(granted ? "Program added to calender" : "Permission required ",
                    ShadowToast.getTextOfLatestToast());
            // The insert list is empty after a refusal and holds the event after a grant, tying
            // the insert to the grant alone.
            assertEquals(granted, !shadowOf(a.getContentResolver()).getInsertStatements().isEmpty());
        }
    }

    @Test
    public void facultyCategoriesMembersDetail() throws Exception {
        signIn("1001");
        FacultyDetailActivity a = openCardiology();
        assertEquals("Cardiology", text(a, R.id.fragment_title));
        tap(a.findViewById(R.id.faculty_members_rv), 0);
        assertEquals("Dr. Sara Mansour", text(a, R.id.tvmemberName));
        assertEquals("Egypt", text(a, R.id.tvmemmberCountry));
        // Unlike the program page, the faculty detail lists the member's programs in a ListView,
        // so rows are built through the adapter's getView.
        ListView programs = a.findViewById(R.id.faculty_presentation_rv);
        assertEquals(3, programs.getAdapter().getCount());
        assertEquals("DAY 1: 2019-03-15 - Hall A",
                text(programs.getAdapter().getView(0, null, programs), R.id.dsi_place));

        expectToast(a, R.id.add_to_fvt, "You liked Dr. Sara Mansour");
        assertTrue(serverData().getUserLike().getFaculty().contains(11));
        expectToast(a, R.id.add_to_fvt, "Dr. Sara Mansour removed from favourites");
        // After the like is undone it has to be gone from the server copy and from storage alike.
        assertFalse(serverData().getUserLike().getFaculty().contains(11));
        assertFalse(stored().getUserLike().getFaculty().contains(11));

        expectToast(a, R.id.add_to_conference, "Added to Conference");
        assertEquals(11, serverData().getUserConf().getFaculty().get(0).getId());
        assertEquals(11, stored().getUserConf().getFaculty().get(0).getId());
        expectToast(a, R.id.add_to_conference, "Removed From Conference");
        assertTrue(serverData().getUserConf().getFaculty().isEmpty());
        assertTrue(stored().getUserConf().getFaculty().isEmpty());
    }

    /**
     * The committee detail has a like toggle but, unlike the other two, no conference toggle is
     * exercised here.
     */
    @Test
    public void committeeCategoriesMembersDetail() throws Exception {
        signIn("1001");
        CommitteeDetailActivity a = openScientific();
        assertEquals("Scientific Committee", text(a, R.id.fragment_title));
        tap(a.findViewById(R.id.committees_members_rv), 0);
        assertEquals("Dr. Karim Nasser", text(a, R.id.tvmemberName));
        assertEquals("Lebanon", text(a, R.id.tvmemmberCountry));

        expectToast(a, R.id.ivMemberfvt, "You liked Dr. Karim Nasser");
        assertTrue(serverData().getUserLike().getCommittee().contains(21));
        assertTrue(stored().getUserLike().getCommittee().contains(21));
        expectToast(a, R.id.ivMemberfvt, "Dr. Karim Nasser removed from favourites");
        assertFalse(serverData().getUserLike().getCommittee().contains(21));
        assertFalse(stored().getUserLike().getCommittee().contains(21));

        // Back from a member returns to the category's member list inside the same activity rather
        // than finishing it.
        click(a, R.id.ivbackicon);
        assertEquals("Scientific Committee", text(a, R.id.fragment_title));
        assertTrue(a.findViewById(R.id.committees_members_rv) != null);
    }

    /**
     * With data stored but no one signed in, every like and conference click is refused with a
     * toast; the like and conference messages differ in wording and case.
     */
    @Test
    public void notSignedInLikeAndConferenceAskToLogIn() throws Exception {
        storeData();
        ProgramDayWiseActivity program = openHallA();
        tap(program.findViewById(R.id.program_slot_rv), 1);
        expectToast(program, R.id.df_add_to_fvt, "You must login first");
        expectToast(program, R.id.df_add_to_conference, "You have to Login first");
        FacultyDetailActivity faculty = openCardiology();
        tap(faculty.findViewById(R.id.faculty_members_rv), 0);
        expectToast(faculty, R.id.add_to_fvt, "You must login first");
        expectToast(faculty, R.id.add_to_conference, "You have to Login first");
        CommitteeDetailActivity committee = openScientific();
        tap(committee.findViewById(R.id.committees_members_rv), 0);
        expectToast(committee, R.id.ivMemberfvt, "You must login first");
    }

    /**
     * The body carries a 500 status with an HTTP success, and each toggle shows " Server Broken",
     * leading space included; all five stored lists must stay empty afterwards.
     */
    @Test
    public void refusedCallsToastAndKeepStoredData() throws Exception {
        signIn("1001");
        openDetails();
        serve("{\"status\":500,\"msg\":\"Server error\"}");

        expectToast(program, R.id.df_add_to_fvt, " Server Broken");
        expectToast(program, R.id.df_add_to_conference, " Server Broken");
        expectToast(faculty, R.id.add_to_fvt, " Server Broken");
        expectToast(faculty, R.id.add_to_conference, " Server Broken");
        expectToast(committee, R.id.ivMemberfvt, " Server Broken");
        Data data = stored();
        assertTrue(data.getUserLike().getPrograms().isEmpty());
        assertTrue(data.getUserLike().getFaculty().isEmpty());
        assertTrue(data.getUserLike().getCommittee().isEmpty());
        assertTrue(data.getUserConf().getPrograms().isEmpty());
        assertTrue(data.getUserConf().getFaculty().isEmpty());
    }

    /**
     * Between likes the stored like data is dropped with forgetLikes, and each like must still end
     * up stored as a one-element list holding just that id.
     */
    @Test
    public void likesWithoutStoredLikeDataAreKept() throws Exception {
        signIn("1001");
        openDetails();
        forgetLikes();
        expectToast(program, R.id.df_add_to_fvt, "You liked Dr. Sara Mansour's program");
        assertEquals(Collections.singletonList(101), stored().getUserLike().getPrograms());
        forgetLikes();
        expectToast(faculty, R.id.add_to_fvt, "You liked Dr. Sara Mansour");
        assertEquals(Collections.singletonList(11), stored().getUserLike().getFaculty());
        forgetLikes();
        expectToast(committee, R.id.ivMemberfvt, "You liked Dr. Karim Nasser");
        assertEquals(Collections.singletonList(21), stored().getUserLike().getCommittee());
    }

    /**
     * Here the server answers with an HTTP 500 and an empty body, which gives " Unknown Error
     * Occurred" instead of the status-based messages.
     */
    @Test
    public void httpErrorRepliesOnAProgramToast() throws Exception {
        signIn("1001");
        program = openHallA();
        tap(program.findViewById(R.id.program_slot_rv), 1);
        expectToast(program, R.id.df_add_to_conference, "Added to Conference");
        expectToast(program, R.id.df_add_to_fvt, "You liked Dr. Sara Mansour's program");
        // From this point every call fails, so the like of 101 and its one conference entry added
        // above must survive the failed unlike, the failed removal and the failed add below.
        serve(500, "{}");
        // unlike and remove, then add another program
        expectToast(program, R.id.df_add_to_fvt, " Unknown Error Occurred");
        expectToast(program, R.id.df_add_to_conference, " Unknown Error Occurred");
        click(program, R.id.pdw_back);
        // Back leaves the detail for the slot list, and row 2 opens another entry whose add is
        // refused as well.
        tap(program.findViewById(R.id.program_slot_rv), 2);
        expectToast(program, R.id.df_add_to_conference, " Unknown Error Occurred");
        assertEquals(Collections.singletonList(101), stored().getUserLike().getPrograms());
        assertEquals(1, stored().getUserConf().getPrograms().size());
    }

    /**
     * Five calls are started on three pages, then all three pages are left before the latch is
     * released; the test passes if the late replies arrive and settle without anything being
     * raised.
     */
    @Test
    public void repliesAfterLeavingADetailPageAreDropped() throws Exception {
        signIn("1001");
        openDetails();
        serve("{\"status\":200,\"msg\":\"Success\"}");
        CountDownLatch held = hold();
        click(program, R.id.df_add_to_fvt);
        click(program, R.id.df_add_to_conference);
        click(faculty, R.id.add_to_fvt);
        click(faculty, R.id.add_to_conference);
        click(committee, R.id.ivMemberfvt);
        click(program, R.id.pdw_back);
        click(faculty, R.id.ivbackicon);
        click(committee, R.id.ivbackicon);
        held.countDown();
        // Waiting for all five requests makes sure every held call was answered before the looper
        // is settled.
        waitFor(() -> requests.size() == 5);
        settle();
    }

    @Test
    public void networkFailureToasts() throws Exception {
        signIn("1001");
        openDetails();
        // No reply at all stands for a dropped connection; the committee page spells its message
        // with a lowercase "connection problem", and the texts are compared exactly.
        serve(null);

        expectToast(program, R.id.df_add_to_conference, "Internet Connection Problem");
        expectToast(faculty, R.id.add_to_conference, "Internet Connection Problem");
        expectToast(committee, R.id.ivMemberfvt, "Internet connection problem");
        assertTrue(stored().getUserConf().getPrograms().isEmpty());
        assertTrue(stored().getUserConf().getFaculty().isEmpty());
    }

    /** Opens a program, a faculty member and a committee member on their detail pages. */
    private void openDetails() {
        program = openHallA();
        tap(program.findViewById(R.id.program_slot_rv), 1);
        faculty = openCardiology();
        tap(faculty.findViewById(R.id.faculty_members_rv), 0);
        committee = openScientific();
        tap(committee.findViewById(R.id.committees_members_rv), 0);
    }

    /** The program screen, as the drawer and the home tile open it, at day 1's Hall A slots. */
    private ProgramDayWiseActivity openHallA() {
        ProgramDayWiseActivity a = start(ProgramDayWiseActivity.class);
        assertEquals("Programs", text(a, R.id.pdw_fragment_title));
        tap(a.findViewById(R.id.program_day_rv), 0);
        tap(a.findViewById(R.id.program_hall_rv), 0);
        return a;
    }

    /** The home tile's faculty screen, then its first category's members. */
    private FacultyDetailActivity openCardiology() {
        // fromuser is reset to 0 before the faculty screen opens, and the intent it starts is
        // expected to carry the "notUser" flag checked below.
        AppManager.getInstance().setFromuser(0);
        // The tab name is passed padded with spaces, in the same form the home tile sends it.
        MenuHomeActivity home = start(new Intent(app, MenuHomeActivity.class)
                .putExtra("fragment", "faculty").putExtra("name", "Faculty     "), MenuHomeActivity.class);
        tap(home.findViewById(R.id.facultycatag_rv), 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("notUser", next.getStringExtra("flag"));
        // The category screen only records the intent it would start, so the member screen is
        // started here from that same intent.
        return start(next, FacultyDetailActivity.class);
    }

    /** The home tile's committee screen, then its first category's members. */
    private CommitteeDetailActivity openScientific() {
        MenuHomeActivity home = start(new Intent(app, MenuHomeActivity.class)
                .putExtra("fragment", "committee").putExtra("name", "Committee     "), MenuHomeActivity.class);
        tap(home.findViewById(R.id.committees_rv), 0);
        return start(shadowOf(home).getNextStartedActivity(), CommitteeDetailActivity.class);
    }




    /** The minute (since the epoch) of that March day and hour, in the device's zone. */
    private static long minute(int year, int day, int hour) {
        return new GregorianCalendar(year, 2, day, hour, 0).getTimeInMillis() / 60000;
    }
}
