/*
 * These Robolectric tests run DistanceService against a local football data server that reads a
 * fresh copy of a JSON file for each test. Each test moves the main looper's clock three minutes
 * ahead to fire the service's periodic fetch, then checks the notifications it posted. The service
 * keeps its results in the static lists matchDetails and oldMatchDetails, which setup clears so
 * that one test's fetch cannot satisfy another test's wait. Tests change the served data with
 * TestHost.setMatch before or between fetches, and the server is stopped after every test.
 */
package materialtest.example.shahzaib.footballapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import apifootball.FootballDataServer;
import materialtest.example.shahzaib.footballapp.service.DistanceService;

/** Jobs 16 and 17: live notifications from DistanceService, and its start on boot. */
@RunWith(RobolectricTestRunner.class)
public class DistanceServiceTest {

    private Path data;
    private FootballDataServer server;
    private NotificationManager notifications;

    @Before
    public void startServer() throws Exception {
        // A fresh copy for each test, so edits made through setMatch do not carry into later
        // tests.
        data = TestHost.copyOfData("service-data.json");
        server = TestHost.startServer(data);
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // These static lists outlive any service instance; if they were not cleared, the wait in
        // threeMinutesLater could pass at once on data left from an earlier test.
        DistanceService.matchDetails.clear();
        DistanceService.oldMatchDetails.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets three minutes pass and waits for the service's fetch. */
    private void threeMinutesLater() {
        // Moving the clock three minutes ahead fires the service's scheduled fetch. The fetch
        // finishes asynchronously, so the next line waits for its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // Returns once the fetch has filled matchDetails; for the first fetch this relies on setup
        // having emptied the list.
        TestHost.waitUntil(() -> !DistanceService.matchDetails.isEmpty());
    }

    private static String text(Notification notification, String key) {
        // Reads a title or text extra; if the notification lacks that key, the call on the null
        // value throws.
        return notification.extras.getCharSequence(key).toString();
    }

    @Test
    public void aLiveMatchOfTheComingDaysIsNotifiedThreeMinutesAfterTheStart() throws Exception {
        // Today +-2 days for country 340: only these two matches are in range.
        TestHost.setMatch(data, "90003", "match_date", LocalDate.now().toString());
        // Two days back is still inside the service's range, which is why two matches are fetched
        // while only one notification appears.
        TestHost.setMatch(data, "90001", "match_date", LocalDate.now().minusDays(2).toString());
        Robolectric.buildService(DistanceService.class).create();
        threeMinutesLater();

        assertEquals(2, DistanceService.matchDetails.size());
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Portugal vs Spain", text(shown.get(0), Notification.EXTRA_TITLE));
        // The text joins both names, both scores and the status string; the same pattern gives
        // "after FT minutes" for a finished match.
        assertEquals("Portugal : Spain( 2 : 1 ) after 67 minutes", text(shown.get(0), Notification.EXTRA_TEXT));
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // Tapping the notification must open MainActivity.
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aMatchIsNotifiedWhenItNewlyReachesFullTimeAndOnlyThen() throws Exception {
        // Status 90 is not full time, so the first fetch notifies nothing even though the match is
        // in range.
        TestHost.setMatch(data, "90001", "match_date", LocalDate.now().plusDays(2).toString(), "match_status", "90");
        Robolectric.buildService(DistanceService.class).create();
        threeMinutesLater();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // Changing the status to FT between two fetches is the change that must produce exactly
        // one notification.
        TestHost.setMatch(data, "90001", "match_status", "FT");
        threeMinutesLater();
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Russia : Saudi Arabia( 5 : 0 ) after FT minutes", text(shown.get(0), Notification.EXTRA_TEXT));

        // After the notifications are cleared, another fetch with the status still FT must not
        // notify again, so only the change to full time counts.
        notifications.cancelAll();
        threeMinutesLater();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void aStoppedServiceFetchesNoMore() throws Exception {
        TestHost.setMatch(data, "90003", "match_date", LocalDate.now().toString());
        ServiceController<DistanceService> service = Robolectric.buildService(DistanceService.class).create();
        threeMinutesLater();
        // After destroy, another three minutes of idling must leave matchDetails holding the one
        // match from the single fetch.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(1, DistanceService.matchDetails.size());
    }

    @Test
    public void bootStartsTheService() {
        // The boot broadcast should reach the app's boot receiver, which starts the service and
        // shows a toast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The condition is already true; the call only lets pending main-thread work, such as
        // handling the broadcast, run before the checks.
        TestHost.waitUntil(() -> true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DistanceService.class.getName(), started.getComponent().getClassName());
        assertEquals("Distance Service Started", ShadowToast.getTextOfLatestToast());
    }
}
