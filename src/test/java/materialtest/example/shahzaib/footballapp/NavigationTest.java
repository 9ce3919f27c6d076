/*
 * Drives MainActivity through Robolectric against a local football data server to check the group
 * standings screens, where the back key leads from each screen, and the drawer's entries and
 * highlight. Before each test, launch resets the static row_index, starts the server and waits
 * until the home screen shows and groups H and B each hold four teams; stopServer shuts the server
 * after each test. The helpers click or go back, then idle the main looper so fragment
 * transactions finish before the next assertion.
 */
package materialtest.example.shahzaib.footballapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apifootball.FootballDataServer;
import materialtest.example.shahzaib.footballapp.Adapters.DatesRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Fragments.Navigation.NavigationFragment;

/** Jobs 5, 12 and 13: standings, the back key and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private FootballDataServer server;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // row_index is a static field, so it keeps its value between tests in one process; setting
        // it to 0 gives every test the same starting value.
        DatesRecyclerAdapter.row_index = 0;
        // startServer also points the app's API URL property at this server, so it must run before
        // the activity is launched.
        server = TestHost.startServer(TestHost.FOOTBALL_DATA);
        activity = TestHost.launch().get();
        // Waiting for both groups to hold four teams ensures the standings answers have arrived
        // before a test opens a table.
        TestHost.waitUntil(() -> activity.groupHStandings.size() == 4 && activity.groupBStandings.size() == 4);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void back() {
        activity.onBackPressed();
        // A condition that is already true makes waitUntil idle the main looper once, running the
        // work onBackPressed posted.
        TestHost.waitUntil(() -> true);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void clickRanking() {
        TestHost.click(activity.findViewById(R.id.btn_ranking));
    }

    /** Opens the summary of Egypt v Uruguay, not started, so nothing is fetched. */
    private void openSummary() {
        // row() scrolls row 1 into view and waits for its view holder before it is clicked.
        TestHost.click(TestHost.row(activity.findViewById(R.id.rv_leagues_live), 1));
        assertNotNull(TestHost.visible("SummaryFragment"));
    }

    @Test
    public void rankingIconOpensTheGroupsAndAGroupItsTable() {
        clickRanking();
        assertNotNull(TestHost.visible("StandingsFragment"));
        TestHost.click(activity.findViewById(R.id.tv_groupB));
        assertNotNull(TestHost.visible("GroupStandingsFragment"));
        // The group name keeps a leading space, so the expected text does too.
        assertEquals(" Group B", text(activity.getWindow().getDecorView(), R.id.tv_group_name));
        RecyclerView table = activity.findViewById(R.id.rv_points);
        assertEquals(4, table.getAdapter().getItemCount());
        View first = TestHost.row(table, 0);
        // Portugal's row: 1 win + 2 draws + 0 losses makes 3 played, and 1×3 + 2×1 makes 5 points.
        assertEquals("1", text(first, R.id.team_rank));
        assertEquals("Portugal", text(first, R.id.team_name));
        assertEquals("1", text(first, R.id.team_wins));
        assertEquals("2", text(first, R.id.team_draws));
        assertEquals("0", text(first, R.id.team_loses));
        assertEquals("5", text(first, R.id.team_points));
        assertEquals("3", text(first, R.id.team_played));
        assertNotNull(((ImageView) first.findViewById(R.id.team_flag)).getDrawable());
    }

    @Test
    public void backGoesToEachScreensParentAndLeavesFromHome() {
        clickRanking();
        TestHost.click(activity.findViewById(R.id.tv_groupA));
        back();
        assertNotNull(TestHost.visible("StandingsFragment"));
        back();
        assertNotNull(TestHost.visible("LiveScoreFragment"));

        // Back from nested screens: stats returns to the summary, and standings opened from the
        // summary return to the summary rather than home.
        openSummary();
        TestHost.click(activity.findViewById(R.id.fab));
        assertNotNull(TestHost.visible("StatsFragment"));
        back();
        assertNotNull(TestHost.visible("SummaryFragment"));
        clickRanking();
        back();
        assertNotNull(TestHost.visible("SummaryFragment"));
        back();
        assertNotNull(TestHost.visible("LiveScoreFragment"));

        // Standings opened from home after a summary go back home.
        clickRanking();
        back();
        assertNotNull(TestHost.visible("LiveScoreFragment"));
        // Only the back pressed on the home screen finishes the activity, so isFinishing stays
        // false until then.
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerOpensHomeAndPointsTableMovingTheHighlight() {
        // The drawer fragment is reached through its static navigationFragment field.
        NavigationFragment navigation = NavigationFragment.navigationFragment;
        int royalBlue = activity.getResources().getColor(R.color.royalblue);
        int white = activity.getResources().getColor(R.color.white);
        // false opens the drawer without animation; waitUntil still idles the looper until the
        // drawer reports open.
        activity.drawer.openDrawer(GravityCompat.START, false);
        TestHost.waitUntil(() -> activity.drawer.isDrawerOpen(GravityCompat.START));

        TestHost.click(navigation.pointsButton);
        assertNotNull(TestHost.visible("StandingsFragment"));
        // The chosen entry turns royal blue; choosing home afterwards must set points back to
        // white and clear its background.
        assertEquals(royalBlue, navigation.pointsButton.getCurrentTextColor());

        TestHost.click(navigation.home);
        assertNotNull(TestHost.visible("LiveScoreFragment"));
        assertEquals(royalBlue, navigation.home.getCurrentTextColor());
        assertEquals(white, navigation.pointsButton.getCurrentTextColor());
        assertNull(navigation.pointsButton.getBackground());

        // The leagues entry only shows a toast and leaves the home screen in place.
        TestHost.click(navigation.leagues);
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        assertNotNull(TestHost.visible("LiveScoreFragment"));
    }
}
