/*
 * These Robolectric tests cover MainActivity's home screen against a local data server: the date
 * strip, the live-match strip, the list of the chosen day's other matches, and refreshing by
 * button or timer. Each test first sets the default time zone to UTC and resets the date adapter's
 * static selected row to 0. Both values persist in the JVM, and the expected dates, colours and
 * times depend on them. The data comes from a fresh copy of home-screen-data.json that a test may
 * edit with setMatch before a refresh, and the activity launches only after the server is up, so
 * its first fetch can reach it.
 */
package materialtest.example.shahzaib.footballapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.time.Duration;
import java.util.TimeZone;

import apifootball.FootballDataServer;
import materialtest.example.shahzaib.footballapp.Adapters.DatesRecyclerAdapter;

/** Jobs 2, 3 and 4: the home screen, picking a date and refreshing. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private Path data;
    private FootballDataServer server;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // The expected kick-off strings assume UTC. The zone is set before launch so that the
        // activity formats times with it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // row_index is static, so without this reset a date picked in an earlier test would still
        // be highlighted and would decide which matches are listed.
        DatesRecyclerAdapter.row_index = 0;
        data = TestHost.copyOfData("home-screen-data.json");
        server = TestHost.startServer(data);
        activity = TestHost.launch().get();
    }

    @After
    public void stopServer() {
        // Restores UTC because one test here switches the zone to Asia/Karachi.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        server.stop();
    }

    /**
     * The generic findViewById infers the RecyclerView type, so no cast is needed.
     */
    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int colour(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Clicks a date row. Row 0 is 14 June and row 1 is 15 June, so row n is n days after the
     * first.
     */
    private void pickDate(int index) {
        TestHost.click(TestHost.row(list(R.id.rv_dates), index));
    }

    @Test
    public void homeShowsTheDateStripLiveMatchesAndTheDaysMatches() {
        RecyclerView dates = list(R.id.rv_dates);
        assertEquals(32, dates.getAdapter().getItemCount());
        View first = TestHost.row(dates, 0);
        // The first row is 14 June, a Thursday, shown as the day number and the short day name.
        assertEquals("14", text(first, R.id.tv_date));
        assertEquals("Thu", text(first, R.id.tv_day));
        // The selected date is drawn white and every other date in blue #3d618f; row 0 starts
        // selected because row_index was reset.
        assertEquals(Color.WHITE, colour(first, R.id.tv_date));
        assertEquals(Color.parseColor("#3d618f"), colour(TestHost.row(dates, 1), R.id.tv_date));

        View live = TestHost.row(list(R.id.rv_trending_matches), 0);
        assertEquals("Portugal", text(live, R.id.tv_teamA));
        // The live strip shows the status minute where a kick-off time would go.
        assertEquals("67", text(live, R.id.tv_minutes));
        // Portugal is ahead, so its score is green and Spain's is red.
        assertEquals(activity.getResources().getColor(R.color.green), colour(live, R.id.tv_goalA));
        assertEquals(activity.getResources().getColor(R.color.red), colour(live, R.id.tv_goalB));

        RecyclerView others = list(R.id.rv_leagues_live);
        View finished = TestHost.row(others, 0);
        assertEquals("Russia", text(finished, R.id.tv_teamA));
        assertEquals("5", text(finished, R.id.tv_goalA));
        assertEquals("FT", text(finished, R.id.tv_minutes));
        // Both flag images must load, so each team name in the data has to map to a flag drawable.
        assertNotNull(((ImageView) finished.findViewById(R.id.iv_flagA)).getDrawable());
        assertNotNull(((ImageView) finished.findViewById(R.id.iv_flagB)).getDrawable());
        // Not started: no score, and the kick-off time two hours before the API's time.
        View notStarted = TestHost.row(others, 1);
        assertEquals("", text(notStarted, R.id.tv_goalA));
        assertEquals("2018-06-14 12:00", text(notStarted, R.id.tv_minutes));
        // Both "no match" notices stay hidden because each list has rows.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_nomatch).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_other_match).getVisibility());
        // Job 18: the banner is shown on the home screen; the ad stand-in loads no ad into it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void pickingADateMovesTheHighlightAndRebuildsBothLists() {
        // Picks 15 June, which rebuilds both lists for that day.
        pickDate(1);
        // The highlight moves: the picked row turns white and the old one goes back to blue.
        assertEquals(Color.WHITE, colour(TestHost.row(list(R.id.rv_dates), 1), R.id.tv_date));
        assertEquals(Color.parseColor("#3d618f"), colour(TestHost.row(list(R.id.rv_dates), 0), R.id.tv_date));
        // 15 June: the live match stays in the live strip, the finished one is the day's only match.
        assertEquals(1, activity.selectedDateLiveMatches.size());
        assertEquals(1, list(R.id.rv_leagues_live).getAdapter().getItemCount());
        assertEquals("Morocco", text(TestHost.row(list(R.id.rv_leagues_live), 0), R.id.tv_teamA));

        // Row 6 is a day with no other matches in the data, so the list is hidden and the notice
        // shows instead of an empty list.
        pickDate(6);
        assertEquals(View.GONE, list(R.id.rv_leagues_live).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_other_match).getVisibility());
    }

    @Test
    public void scoresAreColouredByWhoLeadsWithPenaltyThenExtraTimeScoresInstead() {
        // The colours are read from resources so the test follows the app's palette.
        int green = activity.getResources().getColor(R.color.green);
        int red = activity.getResources().getColor(R.color.red);
        // On the third date the second match is level, so neither side leads and both scores get
        // the third colour, blue.
        pickDate(2);
        View level = TestHost.row(list(R.id.rv_leagues_live), 1);
        assertEquals("Argentina", text(level, R.id.tv_teamA));
        assertEquals(Color.BLUE, colour(level, R.id.tv_goalA));
        assertEquals(Color.BLUE, colour(level, R.id.tv_goalB));

        // Row 17 holds a match settled on penalties. The penalty score 3-4 replaces the regular
        // score, the status slot shows the label "Penality Score" as the app spells it, and the
        // colours follow the penalty score.
        pickDate(17);
        View penalties = TestHost.row(list(R.id.rv_leagues_live), 0);
        assertEquals("3", text(penalties, R.id.tv_goalA));
        assertEquals("4", text(penalties, R.id.tv_goalB));
        assertEquals("Penality Score", text(penalties, R.id.tv_minutes));
        assertEquals(red, colour(penalties, R.id.tv_goalA));
        assertEquals(green, colour(penalties, R.id.tv_goalB));

        // Row 27 holds a match won in extra time. The extra-time score 2-1 is shown and coloured,
        // and the status slot reads AET.
        pickDate(27);
        View extraTime = TestHost.row(list(R.id.rv_leagues_live), 0);
        assertEquals("2", text(extraTime, R.id.tv_goalA));
        assertEquals("1", text(extraTime, R.id.tv_goalB));
        assertEquals("AET", text(extraTime, R.id.tv_minutes));
        assertEquals(green, colour(extraTime, R.id.tv_goalA));
    }

    @Test
    public void kickOffTimesAreShownInTheDevicesZoneAndATimeNotYetKnownAsItCame() throws Exception {
        // Karachi is five hours ahead of UTC all year, so every kick-off here shows five hours
        // later than in the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        // Marking 90002 live moves it into the live strip, so after the refresh the strip holds
        // two matches, which the wait below counts.
        TestHost.setMatch(data, "90002", "match_live", "1");
        // An empty status and time mimic a match whose kick-off is not yet known; the screen then
        // shows only the date followed by a space.
        TestHost.setMatch(data, "90003", "match_status", "", "match_time", "");
        TestHost.setMatch(data, "90001", "match_status", "", "match_time", "");
        TestHost.click(activity.findViewById(R.id.btn_refresh));
        // Detects that the refreshed fetch has been drawn by watching the live list grow to two.
        TestHost.waitUntil(() -> activity.selectedDateLiveMatches.size() == 2);
        assertEquals("2018-06-14 19:00", text(TestHost.row(list(R.id.rv_trending_matches), 0), R.id.tv_minutes));
        assertEquals("2018-06-15 ", text(TestHost.row(list(R.id.rv_trending_matches), 1), R.id.tv_minutes));
        assertEquals("2018-06-14 ", text(TestHost.row(list(R.id.rv_leagues_live), 0), R.id.tv_minutes));
        // Opening that match carries the same date-only text into the summary's minutes field.
        TestHost.click(TestHost.row(list(R.id.rv_leagues_live), 0));
        assertEquals("2018-06-14 ", ((TextView) activity.findViewById(R.id.tv_minutes)).getText().toString());
    }

    @Test
    public void refreshIconAndTheThreeMinuteTimerFetchWhatTheServerNowHolds() throws Exception {
        // On 15 June there is one live match and one other match, as the earlier test showed.
        pickDate(1);
        // Finishing 90003 and clearing its live flag should move it out of the live strip and into
        // the day's list.
        TestHost.setMatch(data, "90003", "match_status", "FT", "match_live", "0");
        activity.findViewById(R.id.title_refresh).findViewById(R.id.btn_refresh).performClick();
        // Two other matches means the refresh has landed and the finished match has joined the
        // day's list.
        TestHost.waitUntil(() -> activity.selectedDateOtherMatches.size() == 2);
        // With its only match gone, the live strip is empty and its notice shows.
        assertEquals(0, list(R.id.rv_trending_matches).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nomatch).getVisibility());
        assertEquals(2, list(R.id.rv_leagues_live).getAdapter().getItemCount());

        // 90002 goes live at minute 10. There is no click this time, so only the three-minute
        // timer can pick up the change.
        TestHost.setMatch(data, "90002", "match_status", "10", "match_live", "1");
        // Moving the main looper's clock ahead fires the activity's periodic refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        TestHost.waitUntil(() -> activity.selectedDateLiveMatches.size() == 1);
        assertEquals("Egypt", text(TestHost.row(list(R.id.rv_trending_matches), 0), R.id.tv_teamA));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_nomatch).getVisibility());
    }
}
