/*
 * Launches MainActivity against the local data server and checks that the start loads the
 * tournament into the home screen: the tournament id, two other matches and one live match for the
 * selected date, and four teams in each of the eight groups. It also checks that the launch starts
 * DistanceService and that match details were saved to preferences. The server starts before the
 * test and stops after it.
 */
package materialtest.example.shahzaib.footballapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apifootball.FootballDataServer;
import materialtest.example.shahzaib.footballapp.Fragments.Home.LiveScoreFragment;
import materialtest.example.shahzaib.footballapp.service.DistanceService;

/** Job 1: the splash, the load chain and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoadTest {

    private FootballDataServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer(TestHost.FOOTBALL_DATA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startLoadsTheTournamentIntoTheHomeScreen() {
        MainActivity activity = TestHost.launch().get();
        LiveScoreFragment home = TestHost.visible("LiveScoreFragment");
        // The home fragment is shown once launch returns, but the standings arrive later, so the
        // test waits for groups H and A before checking the groups.
        TestHost.waitUntil(() -> activity.groupHStandings.size() == 4 && activity.groupAStandings.size() == 4);

        assertEquals("340", activity.wcId);
        RecyclerView others = home.getView().findViewById(R.id.rv_leagues_live);
        RecyclerView live = home.getView().findViewById(R.id.rv_trending_matches);
        assertEquals(2, others.getAdapter().getItemCount());
        // Index 1 of the other matches is Egypt's home match, the row NavigationTest opens as its
        // summary.
        assertEquals("Egypt", activity.selectedDateOtherMatches.get(1).getMatch_hometeam_name());
        assertEquals(1, live.getAdapter().getItemCount());
        for (java.util.List<?> group : java.util.Arrays.asList(activity.groupAStandings, activity.groupBStandings,
                activity.groupCStandings, activity.groupDStandings, activity.groupEStandings, activity.groupFStandings,
                activity.groupGStandings, activity.groupHStandings)) {
            assertEquals(4, group.size());
        }
        // getNextStartedService returns the first service intent started in the application, so
        // DistanceService must be the first one started.
        assertEquals(DistanceService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // A non-null value against a null default shows the start stored match details in
        // preferences.
        assertNotNull(PrefUtils.getString(PrefUtils.match_details, null));
    }
}
