/*
 * Robolectric tests for the content screens reached from home tiles and from the navigation
 * drawer: exhibitors, workshops and courses, welcome messages, link grids and lists, static texts,
 * PDF viewers, maps and notifications. Tests navigate with a small set of helpers. home() starts
 * MainActivity, drawer() fires a navigation item, open() clicks and then starts whatever activity
 * was launched after checking its class, and tapCell() clicks a grid cell after checking its name.
 * Outbound links are checked through the ACTION_VIEW intent, and web pages through the WebView's
 * last loaded URL. Toast texts are matched exactly, leading spaces included.
 */
package com.selrezo.ECCC2018;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.selrezo.ECCC2018.activities.ExhibitorsDetailActivity;
import com.selrezo.ECCC2018.activities.MainActivity;
import com.selrezo.ECCC2018.activities.MapActivity;
import com.selrezo.ECCC2018.activities.MapShowActivity;
import com.selrezo.ECCC2018.activities.MenuHomeActivity;
import com.selrezo.ECCC2018.activities.NotificationsActivity;
import com.selrezo.ECCC2018.activities.SocialMediaActivity;
import com.selrezo.ECCC2018.activities.WelcomeDetail;
import com.selrezo.ECCC2018.activities.WorkshopDetailActivity;
import com.selrezo.ECCC2018.models.Data;
import com.selrezo.ECCC2018.utils.AppManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exhibitors, workshops and courses, welcome messages, link lists, texts, documents, maps, notifications. */
public class ContentScreensTest extends AppTest {

    /**
     * Expected PDF URLs are built as this prefix plus Uri.encode(fileUrl). Uri.encode
     * percent-encodes ':' and '/', so the file URL appears escaped after url=.
     */
    private static final String VIEWER = "https://docs.google.com/gview?embedded=true&url=";

    @Test
    public void exhibitorTileOpensDetailWhoseLikeAndConferenceReachTheServer() throws Exception {
        signIn("1001");
        MenuHomeActivity menu = open(home(), R.id.llexibitors, MenuHomeActivity.class);
        // The menu title is expected with its trailing spaces, since text() is compared exactly.
        assertEquals("Exhibitors     ", text(menu, R.id.menuhome_title));
        View row = row(menu.findViewById(R.id.exhibitors_rv), 0);
        assertEquals("Booth 1", text(row, R.id.no_of_exhibitors));
        row.performClick();
        ExhibitorsDetailActivity detail = open(menu, ExhibitorsDetailActivity.class);
        assertEquals("MedTech Devices", text(detail, R.id.exhibiots_name));
        assertEquals(server.url() + "/files/medtech.html", text(detail, R.id.exhibitor_link));
        // Every social icon must be visible for this exhibitor; the drawer test checks that
        // missing links hide their icons.
        for (int icon : new int[] {R.id.fbico, R.id.instaico, R.id.youtubeico, R.id.twitterico, R.id.linkedinico,
                R.id.googleplusico}) assertTrue(shown(detail.findViewById(icon)));
        click(detail, R.id.open_web);
        assertView(shadowOf(detail).getNextStartedActivity(), server.url() + "/files/medtech.html");
        click(detail, R.id.exhibitor_location);
        MapShowActivity map = open(detail, MapShowActivity.class);
        assertEquals(server.url() + "/files/exhibition-map.html", loaded(map.findViewById(R.id.map_webview)));

        // Each button toggles. A first click likes the exhibitor, and the server's like list
        // becomes [31]; a second click empties it. Add to Conference follows the same pattern with
        // the server's conference exhibitor list.
        click(detail, R.id.add_to_fvt);
        waitForToast("You liked MedTech Devices");
        assertEquals(Collections.singletonList(31), serverData().getUserLike().getExhibitor());
        click(detail, R.id.add_to_fvt);
        waitForToast("MedTech Devices removed from favourites");
        assertTrue(serverData().getUserLike().getExhibitor().isEmpty());
        click(detail, R.id.add_to_conference);
        waitForToast("Added to Conference");
        assertEquals(31, serverData().getUserConf().getExhibitors().get(0).getId());
        click(detail, R.id.add_to_conference);
        waitForToast("Removed From Conference");
        assertTrue(serverData().getUserConf().getExhibitors().isEmpty());
    }

    @Test
    public void exhibitorFromDrawerWithoutUserAsksForLoginAndHidesMissingSocialLinks() throws Exception {
        // No signIn here. The stored data is enough to browse, but both buttons refuse, with
        // differently worded toasts.
        storeData();
        ExhibitorsDetailActivity detail = exhibitor(2);
        assertEquals("Echo Systems", text(detail, R.id.exhibiots_name));
        assertFalse(shown(detail.findViewById(R.id.fbico)));
        assertFalse(shown(detail.findViewById(R.id.linkedinico)));
        click(detail, R.id.add_to_fvt);
        // The toast is read at once, without waiting, because the refusal needs no request.
        assertEquals("You must login first", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.add_to_conference);
        assertEquals("You have to Login first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exhibitorRequestErrorsToastAndChangeNothing() throws Exception {
        signIn("1001");
        ExhibitorsDetailActivity detail = exhibitor(0);
        // serve(null) gives a connection failure, and a 404 status in the body gives " Server Not
        // Found".
        serve(null);
        click(detail, R.id.add_to_conference);
        waitForToast("Internet Connection Problem");
        serve("{\"status\":404,\"msg\":\"Not found\"}");
        click(detail, R.id.add_to_conference);
        waitForToast(" Server Not Found");
        // Cleared so that the wait below is met only by a toast from the like request.
        ShadowToast.reset();
        click(detail, R.id.add_to_fvt);
        waitForToast(" Server Not Found");
        // None of the failed calls may add anything to the stored conference or like lists.
        assertTrue(stored().getUserConf().getExhibitors().isEmpty());
        assertTrue(stored().getUserLike().getExhibitor().isEmpty());
    }

    @Test
    public void exhibitorHttpErrorsToastAndALikeWithoutStoredLikesIsKept() throws Exception {
        signIn("1001");
        // With the stored likes gone, a successful like must still leave [31] stored.
        forgetLikes();
        ExhibitorsDetailActivity detail = exhibitor(0);
        ExhibitorsDetailActivity other = exhibitor(1);
        expectToast(detail, R.id.add_to_fvt, "You liked MedTech Devices");
        assertEquals(Collections.singletonList(31), stored().getUserLike().getExhibitor());
        expectToast(detail, R.id.add_to_conference, "Added to Conference");
        // From here on every request returns HTTP 500.
        serve(500, "{}");
        // unlike, remove, then add on the other one
        expectToast(detail, R.id.add_to_fvt, " Unknown Error Occurred");
        expectToast(detail, R.id.add_to_conference, " Unknown Error Occurred");
        expectToast(other, R.id.add_to_conference, " Unknown Error Occurred");
        // The failed removal keeps the one stored conference exhibitor, and the failed add puts
        // the other one in, so the size stays 1.
        assertEquals(1, stored().getUserConf().getExhibitors().size());
    }

    @Test
    public void workshopsAndCoursesOpenTheirDetailPages() throws Exception {
        storeData();
        MainActivity main = home();
        drawer(main, R.id.nav_Workshops);
        assertEquals("Workshops", text(main, R.id.fragment_title));
        View row = row(main.findViewById(R.id.workshops_rv), 1);
        assertEquals("Workshop Room 2", text(row, R.id.workshop_place));
        row.performClick();
        WorkshopDetailActivity workshop = open(main, WorkshopDetailActivity.class);
        // Workshop PDFs load through the viewer prefix.
        assertEquals(VIEWER + Uri.encode(server.url() + "/files/ecg-reading.pdf"), loaded(workshop.findViewById(R.id.open_pdf_web)));

        MenuHomeActivity menu = open(home(), R.id.llcourse, MenuHomeActivity.class);
        row = row(menu.findViewById(R.id.courses_rv), 0);
        assertEquals("Basic Life Support", text(row, R.id.workshop_name));
        row.performClick();
        WorkshopDetailActivity course = open(menu, WorkshopDetailActivity.class);
        // A course detail loads its image URL directly, without the viewer prefix.
        assertEquals(server.url() + "/images/course1-detail.png", loaded(course.findViewById(R.id.open_pdf_web)));
    }

    @Test
    public void welcomeMessageListOpensTheMessage() throws Exception {
        storeData();
        MainActivity main = home();
        drawer(main, R.id.nav_welcome);
        assertEquals("Welcome Message", text(main, R.id.fragment_title));
        View row = row(main.findViewById(R.id.welcome_rv), 1);
        assertEquals("Scientific Chair", text(row, R.id.no_of_exhibitors));
        row.performClick();
        WelcomeDetail detail = open(main, WelcomeDetail.class);
        assertEquals("Dr. Karim Nasser", text(detail, R.id.tvwelcomeName));
        assertEquals("Our program brings together experts from many countries.",
                text(detail, R.id.welcomeInformation));
    }

    @Test
    public void sponsorsPartnersLibraryAndSocialMediaOpenTheTappedLink() throws Exception {
        storeData();
        MainActivity main = home();
        // Each tapped grid cell or library row must start an ACTION_VIEW intent for that item's
        // link.
        MenuHomeActivity sponsors = open(main, R.id.llsponser, MenuHomeActivity.class);
        tapCell(sponsors.findViewById(R.id.sponsors_gv), 1, "MedTech Devices");
        assertView(shadowOf(sponsors).getNextStartedActivity(), server.url() + "/files/medtech.html");
        SocialMediaActivity social = open(main, R.id.llsocialmedia, SocialMediaActivity.class);
        tapCell(social.findViewById(R.id.social_gridview), 2, "Instagram");
        assertView(shadowOf(social).getNextStartedActivity(), server.url() + "/files/instagram.html");

        drawer(main, R.id.nav_MediaPartners);
        tapCell(main.findViewById(R.id.media_partner_gv), 0, "Heart News");
        assertView(shadowOf(main).getNextStartedActivity(), server.url() + "/files/heart-news.html");
        drawer(main, R.id.nav_library);
        View row = row(main.findViewById(R.id.library_rv), 1);
        assertEquals("Hypertension Guidelines", text(row, R.id.tv_committee_text));
        row.performClick();
        assertView(shadowOf(main).getNextStartedActivity(), server.url() + "/files/hypertension-guidelines.pdf");
    }

    @Test
    public void aLinkNoAppCanOpenToasts() throws Exception {
        storeData();
        // With checkActivities on, Robolectric resolves each started intent. None of these links
        // resolves, so every tap must toast instead.
        shadowOf(app).checkActivities(true);
        MainActivity main = home();
        MenuHomeActivity sponsors = open(main, R.id.llsponser, MenuHomeActivity.class);
        tapCell(sponsors.findViewById(R.id.sponsors_gv), 1, "MedTech Devices");
        assertNoApp();
        SocialMediaActivity social = open(main, R.id.llsocialmedia, SocialMediaActivity.class);
        tapCell(social.findViewById(R.id.social_gridview), 2, "Instagram");
        assertNoApp();
        drawer(main, R.id.nav_MediaPartners);
        tapCell(main.findViewById(R.id.media_partner_gv), 0, "Heart News");
        assertNoApp();
        drawer(main, R.id.nav_library);
        tap(main.findViewById(R.id.library_rv), 1);
        assertNoApp();
        ExhibitorsDetailActivity detail = exhibitor(0);
        click(detail, R.id.open_web);
        assertNoApp();
        click(detail, R.id.exhibitor_link);
        assertNoApp();
    }

    private void assertNoApp() {
        // Reset after each check, so the next check fails unless a new toast is shown.
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void textsDocumentsAndMapsShowTheConferenceData() throws Exception {
        storeData();
        MainActivity main = home();
        drawer(main, R.id.nav_info);
        assertEquals("Registration opens at 08:00 on both days at the main entrance.",
                text(main, R.id.information_text));
        drawer(main, R.id.nav_about_contact);
        assertEquals("About & Contact", text(main, R.id.fragment_title));
        assertEquals("Organized by the conference secretariat. Contact: info@mail.test",
                text(main, R.id.about_contact_text));
        drawer(main, R.id.nav_ecc);
        assertEquals(VIEWER + Uri.encode(server.url() + "/files/eccc2019.pdf"), loaded(main.findViewById(R.id.open_pdf_web_ecc2019)));
        drawer(main, R.id.nav_conference);
        assertEquals(VIEWER + Uri.encode(server.url() + "/files/conference-book.pdf"),
                loaded(main.findViewById(R.id.open_conference_book)));

        drawer(main, R.id.nav_home);
        // Tapping a map row shows the pdw_home overlay with the PDF in the viewer. Back, or
        // pdw_back, hides the overlay and keeps the activity.
        MapActivity maps = open(main, R.id.llmaps, MapActivity.class);
        View row = row(maps.findViewById(R.id.maps_rv), 0);
        assertEquals("Venue Floor Plan", text(row, R.id.tv_committee_text));
        row.performClick();
        idle();
        assertTrue(shown(maps.findViewById(R.id.pdw_home)));
        assertEquals(VIEWER + Uri.encode(server.url() + "/files/floor-plan.pdf"), loaded(maps.findViewById(R.id.location_webview)));
        maps.onBackPressed();
        idle();
        assertFalse(shown(maps.findViewById(R.id.pdw_home)));
        assertTrue(maps.findViewById(R.id.maps_rv) != null && !maps.isFinishing());
        row(maps.findViewById(R.id.maps_rv), 0).performClick();
        idle();
        click(maps, R.id.pdw_back);
        assertTrue(maps.findViewById(R.id.maps_rv) != null && !maps.isFinishing());
        // With no overlay open, Back finishes the activity. A freshly started MapActivity finishes
        // on pdw_back as well.
        maps.onBackPressed();
        assertTrue(maps.isFinishing());
        maps = start(MapActivity.class);
        click(maps, R.id.pdw_back);
        assertTrue(maps.isFinishing());
    }

    @Test
    public void gridsShowItemsWithABlankImageUrl() throws Exception {
        // Items with an empty image_url must still lay out with their names, and tapping them must
        // not fail.
        serve("{\"status\":200,\"data\":{\"sponsors\":[{\"name\":\"No Logo\",\"image_url\":\"\",\"website_url\":\"x\"}],"
                + "\"socialMedia\":[{\"name\":\"No Icon\",\"image_url\":\"\",\"url\":\"y\"}]}}");
        storeData();
        Intent intent = new Intent(app, MenuHomeActivity.class).putExtra("fragment", "sponsor");
        tapCell(start(intent, MenuHomeActivity.class).findViewById(R.id.sponsors_gv), 0, "No Logo");
        tapCell(start(SocialMediaActivity.class).findViewById(R.id.social_gridview), 0, "No Icon");
    }

    @Test
    public void notificationsReplaceTheStoredListWithTheServersList() throws Exception {
        storeOneNotification();
        NotificationsActivity notifications = open(home(), R.id.ivmail, NotificationsActivity.class);
        final RecyclerView rv = notifications.findViewById(R.id.notifications_rv);
        // The server's list has two entries and replaces the single stored one, so the count goes
        // from 1 to 2 with Welcome first.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View row = row(rv, 0);
        assertEquals("Welcome", text(row, R.id.notification_title));
        assertEquals("The conference opens on 15 March at 09:00.", text(row, R.id.notification_text));
        assertEquals("14 Mar 2019", text(row, R.id.time_notification));
        click(notifications, R.id.close_notification);
        assertTrue(notifications.isFinishing());
    }

    @Test
    public void notificationErrorsToastAndKeepTheStoredList() throws Exception {
        storeOneNotification();
        serve(null);
        notificationsFail("Internet Connection Problem");
        // Each answer maps to its own toast: 404 to " Server Not Found", 500 to " Server Broken",
        // 400 to " Unknown Error Occurred". After every one, the stored list is still shown.
        for (String[] answer : new String[][] {{"404", " Server Not Found"}, {"500", " Server Broken"},
                {"400", " Unknown Error Occurred"}}) {
            serve("{\"status\":" + answer[0] + "}");
            notificationsFail(answer[1]);
        }
    }

    private void storeOneNotification() throws Exception {
        Data data = storeData();
        // subList(1, 2) keeps only the stored entry at index 1. It is copied into a new ArrayList
        // because subList returns a view of the original list, and the copy is written back
        // through AppManager.
        data.setNotificationlisting(new ArrayList<>(data.getNotificationlisting().subList(1, 2)));
        new AppManager(app).setResData(data);
    }

    private void notificationsFail(String toast) throws Exception {
        // Cleared first, so that waitForToast needs a toast raised by this start.
        ShadowToast.reset();
        NotificationsActivity notifications = start(new Intent(app, NotificationsActivity.class), NotificationsActivity.class);
        waitForToast(toast);
        View row = row(notifications.findViewById(R.id.notifications_rv), 0);
        assertEquals("Hall change", text(row, R.id.notification_title));
        // A failed refresh must leave exactly the one stored row, Hall change.
        assertEquals(1, ((RecyclerView) notifications.findViewById(R.id.notifications_rv)).getAdapter().getItemCount());
    }

    /** Opens the exhibitor at this index from the drawer's exhibitor list. */
    private ExhibitorsDetailActivity exhibitor(int index) throws Exception {
        MainActivity main = home();
        drawer(main, R.id.nav_Exhibitors);
        assertEquals("Exhibitors", text(main, R.id.fragment_title));
        row(main.findViewById(R.id.exhibitors_rv), index).performClick();
        return open(main, ExhibitorsDetailActivity.class);
    }

    private MainActivity home() {
        // Sets fromuser on the AppManager singleton to 0 before MainActivity is created, since the
        // singleton keeps its value between activities.
        AppManager.getInstance().setFromuser(0);
        MainActivity main = start(MainActivity.class);
        idle();
        return main;
    }

    private void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Clicks the view with this id and starts the activity it opened, which must be of this type. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return open(from, type);
    }

    private <T extends Activity> T open(Activity from, Class<T> type) {
        // Idles first so that work posted by the click runs before the started intent is read. The
        // class check makes a wrong destination fail at navigation.
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = start(next, type);
        idle();
        return activity;
    }


    private void tapCell(View grid, int position, String name) {
        AdapterView<?> view = (AdapterView<?>) grid;
        // The grid is laid out so that its cells exist. getChildAt(position) expects position to
        // equal the child index, so every tested cell must be among the laid-out children.
        layout(view);
        View cell = view.getChildAt(position);
        assertEquals(name, text(cell, R.id.gi_name));
        // The position is passed as the item id as well.
        view.performItemClick(cell, position, position);
    }

    private void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private String loaded(View webView) {
        // Reads the URL the shadowed WebView last loaded, so it shows what a screen displayed
        // without any page load.
        return shadowOf((WebView) webView).getLastLoadedUrl();
    }
}
