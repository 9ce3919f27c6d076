/*
 * Checks how MainActivity behaves with no network and with a failing server: the no-internet popup
 * showing what an earlier online run cached, empty screens when nothing is cached, and the
 * server-error popup when an answer is not a list or no answer comes. Each test resets the static
 * row_index and starts the local data server before it, and stops the server after it; a test that
 * needs it stops the server or goes offline itself. goOffline clears Robolectric's active network
 * info, and popupText gathers a dialog's visible texts to match against string resources.
 */
package materialtest.example.shahzaib.footballapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import apifootball.FootballDataServer;
import materialtest.example.shahzaib.footballapp.Adapters.DatesRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Fragments.SplashFragment;

/** Jobs 14 and 15: no network, and a server that doesn't answer. */
@RunWith(RobolectricTestRunner.class)
public class OfflineAndServerErrorTest {

    private FootballDataServer server;

    @Before
    public void startServer() throws Exception {
        // row_index is static and outlives earlier tests, so it is set back to 0 first.
        DatesRecyclerAdapter.row_index = 0;
        server = TestHost.startServer(TestHost.FOOTBALL_DATA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String popupText(Dialog popup) {
        // texts walks the dialog's view tree and appends the text of each visible, non-empty
        // TextView, one per line.
        return TestHost.texts(popup.getWindow().getDecorView(), new StringBuilder()).toString();
    }

    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network info set to null, ConnectivityManager.getActiveNetworkInfo
        // returns null for the rest of the test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineStartShowsThePopupAndWhatAnOnlineRunCachedAndOkRestartsTheSplashWhileItShows() {
        ActivityController<MainActivity> online = TestHost.launch();
        // Waiting until groups H and A hold four teams each gives the online run's answers time to
        // arrive before the server is stopped.
        TestHost.waitUntil(() -> online.get().groupHStandings.size() == 4 && online.get().groupAStandings.size() == 4);
        online.pause().stop().destroy();
        // With the server stopped and no network, every value checked on the second launch can
        // only come from what the first run left behind.
        server.stop();
        goOffline();

        MainActivity activity = TestHost.launch().get();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(popupText(popup).contains(activity.getString(R.string.no_internet)));
        // Twelve match details, two other matches with Russia first, one live match and group H
        // ending with Japan are the values the online run loaded from the sample data.
        assertEquals(12, activity.matchDetails.size());
        RecyclerView others = activity.findViewById(R.id.rv_leagues_live);
        assertEquals(2, others.getAdapter().getItemCount());
        assertEquals("Russia", ((TextView) TestHost.row(others, 0).findViewById(R.id.tv_teamA)).getText().toString());
        assertEquals(1, activity.selectedDateLiveMatches.size());
        assertEquals(4, activity.groupHStandings.size());
        assertEquals("Japan", activity.groupHStandings.get(3).getTeam_name());
        // OK closes the popup; the splash no longer shows, so it stays closed.
        popup.findViewById(R.id.tv_ok).performClick();
        assertFalse(popup.isShowing());
        assertNotNull(TestHost.visible("LiveScoreFragment"));

        // The splash shows again, offline: its load shows the popup before the home screen opens.
        SplashFragment splash = new SplashFragment();
        // commitNow runs the replace at once, so the splash's offline popup is already shown when
        // the next line reads the latest dialog.
        MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, splash, "SPLASH").commitNow();
        Dialog splashPopup = ShadowDialog.getLatestDialog();
        // A different dialog proves the splash raised its own popup, not that the first one is
        // still being reported.
        assertNotSame(popup, splashPopup);
        splashPopup.findViewById(R.id.tv_ok).performClick();
        assertFalse(splashPopup.isShowing());
        // OK on the splash's popup puts a new splash under the same SPLASH tag, so the found
        // fragment differs from splash and is attached.
        SplashFragment restarted = (SplashFragment) MainActivity.fragmentManager.findFragmentByTag("SPLASH");
        assertNotSame(splash, restarted);
        assertTrue(restarted.isAdded());
        // The restarted splash still goes on to open the home screen.
        TestHost.waitUntil(() -> TestHost.visible("LiveScoreFragment") != null);
    }

    @Test
    public void firstOfflineStartWithNothingCachedShowsEmptyScreensThroughRefreshAndStandings() {
        // Going offline before the only launch in this test means no earlier run has stored any
        // data.
        goOffline();
        MainActivity activity = TestHost.launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestHost.click(activity.findViewById(R.id.btn_refresh));
        assertNotNull(TestHost.visible("LiveScoreFragment"));
        // Both empty-list messages show on the home screen after the refresh.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nomatch).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_other_match).getVisibility());
        TestHost.click(activity.findViewById(R.id.btn_ranking));
        TestHost.click(activity.findViewById(R.id.tv_groupA));
        assertNotNull(TestHost.visible("GroupStandingsFragment"));
        // Group A's table has no rows because no standings were ever loaded.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_points)).getAdapter().getItemCount());
    }

    @Test
    public void anAnswerThatIsNoListClosesTheProgressAndShowsTheServerPopup() throws Exception {
        MainActivity activity = TestHost.launch().get();
        // A second server on a free loopback port answers every path under /api/ with status 200
        // and a JSON object instead of an array.
        HttpServer errors = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        errors.createContext("/api/", exchange -> {
            byte[] body = "{\"error\": 404, \"message\": \"Not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        errors.start();
        // Pointing the API URL property at it sends the app's later requests there instead of to
        // the data server used at launch.
        System.setProperty(AppController.API_URL_PROPERTY, "http://127.0.0.1:" + errors.getAddress().getPort());
        try {
            // The events of a refresh.
            activity.findViewById(R.id.btn_refresh).performClick();
            // progressDialog is a static field on MainActivity; waiting for it to close ensures
            // the failed refresh was handled before the popup is read.
            TestHost.waitUntil(() -> !MainActivity.progressDialog.isShowing());
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popupText(popup).contains(activity.getString(R.string.server_error)));
            // The countries of a start.
            Robolectric.buildActivity(MainActivity.class).setup();
            // A dialog other than popup tells the new activity's start popup apart from the
            // refresh's one.
            TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != popup);
            assertTrue(popupText(ShadowDialog.getLatestDialog()).contains(activity.getString(R.string.server_error)));
        } finally {
            // stop(0) shuts the server without waiting for open exchanges; the finally block runs
            // it even when an assertion fails.
            errors.stop(0);
        }
    }

    @Test
    public void aServerThatDoesNotAnswerClosesTheProgressAndShowsTheServerPopup() {
        MainActivity activity = TestHost.launch().get();
        // Stopping the data server after launch leaves the app's URL pointing at a closed port, so
        // the refresh gets no answer.
        server.stop();
        activity.findViewById(R.id.btn_refresh).performClick();
        // performClick shows the progress dialog before the looper runs, so it is checked open
        // before waitUntil idles until it closes.
        assertTrue(MainActivity.progressDialog.isShowing());
        TestHost.waitUntil(() -> !MainActivity.progressDialog.isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertTrue(popupText(popup).contains(activity.getString(R.string.server_error)));
    }
}
