/*
 * These Robolectric tests open matches from MainActivity's lists and check the summary screen:
 * header scores and colours, the details and substitutions lists, the highlights, roster and
 * statistics pages, and the formation dialog behind the flags. The tests reset or read static
 * state shared with the app directly: the date adapter's selected row, Constants.fromVideoView,
 * MatchSummaryFragment.lineups and the roster fragments' coach views. Clicking a started match
 * fetches it by id. The tests treat MatchSummaryFragment.lineups pointing at
 * Constants.currentMatch as the sign that the match has arrived.
 */
package materialtest.example.shahzaib.footballapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
import java.time.Duration;

import apifootball.FootballDataServer;
import materialtest.example.shahzaib.footballapp.Adapters.DatesRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.FormationDialog;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.MatchSummaryFragment;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment.RosterTeamAFragment;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment.RosterTeamBFragment;

/** Jobs 6 to 11: a match's summary with its tabs, formations and statistics. */
@RunWith(RobolectricTestRunner.class)
public class MatchSummaryTest {

    private Path data;
    private FootballDataServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // The selection is static; if it were not reset, a date picked in an earlier test would
        // change which matches the lists hold.
        DatesRecyclerAdapter.row_index = 0;
        // Static flag read on back presses; it is reset so that a highlights test cannot leave it
        // set for the next test.
        Constants.fromVideoView = false;
        data = TestHost.copyOfData("summary-data.json");
        server = TestHost.startServer(data);
        // The controller is kept so a test can recreate the activity.
        controller = TestHost.launch();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int colour(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    /** Opens a started match and waits for its fetch by match id. */
    private void openStartedMatch(int listId, int position) {
        // Cleared first so the wait below cannot pass on a match opened earlier.
        MatchSummaryFragment.lineups = null;
        TestHost.click(TestHost.row(activity.findViewById(listId), position));
        // Compares identity, so the wait passes only once the fragment holds the very object
        // stored as the current match.
        TestHost.waitUntil(() -> MatchSummaryFragment.lineups == Constants.currentMatch);
    }

    /** Opens the live Portugal v Spain. */
    private void openLiveMatch() {
        openStartedMatch(R.id.rv_trending_matches, 0);
    }

    private void selectTab(int tabLayoutId, int position) {
        TabLayout tabs = activity.findViewById(tabLayoutId);
        tabs.getTabAt(position).select();
        // The condition is already true; the call only lets pending main-thread work from the tab
        // switch run before the checks.
        TestHost.waitUntil(() -> true);
    }

    @Test
    public void summaryOfANotStartedMatchShowsItsKickOff() {
        // Row 1 of the other-matches list has not started, so no fetch is awaited and the header
        // shows dashes for both scores.
        TestHost.click(TestHost.row(activity.findViewById(R.id.rv_leagues_live), 1));
        assertEquals("Egypt", text(R.id.tv_team_home));
        assertEquals("Uruguay", text(R.id.tv_team_away));
        assertEquals("-", text(R.id.tv_goal_home));
        assertEquals("-", text(R.id.tv_goal_away));
        // Checks only that some kick-off text is shown, not its format.
        assertFalse(text(R.id.tv_minutes).isEmpty());
        // With no goals yet, the goals area is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.goals_view).getVisibility());
        // The fab opens statistics; this match has none, so a notice takes the list's place.
        TestHost.click(activity.findViewById(R.id.fab));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_stats).getVisibility());
    }

    @Test
    public void summaryOfAStartedMatchIsFetchedOnOpenOnRefreshAndEveryThreeMinutes() throws Exception {
        // Edited before opening, so the first fetch already returns 3-1 at minute 70, and the
        // header shows green against red.
        TestHost.setMatch(data, "90003", "match_hometeam_score", "3", "match_status", "70");
        openLiveMatch();
        assertEquals("3", text(R.id.tv_goal_home));
        assertEquals("1", text(R.id.tv_goal_away));
        assertEquals("70", text(R.id.tv_minutes));
        assertEquals(activity.getResources().getColor(R.color.green), colour(R.id.tv_goal_home));
        assertEquals(activity.getResources().getColor(R.color.red), colour(R.id.tv_goal_away));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_flagHome)).getDrawable());

        // The score is level at 3-3 at minute 75, so after the refresh both scores should turn
        // blue; only the away colour is checked.
        TestHost.setMatch(data, "90003", "match_awayteam_score", "3", "match_status", "75");
        TestHost.click(activity.findViewById(R.id.title_refresh).findViewById(R.id.btn_refresh));
        // Waits on the minute text, the first visible sign that the refreshed match has been
        // drawn.
        TestHost.waitUntil(() -> text(R.id.tv_minutes).equals("75"));
        assertEquals(Color.BLUE, colour(R.id.tv_goal_away));

        TestHost.setMatch(data, "90003", "match_status", "80");
        // There is no click here, so only the summary's three-minute timer can pick up minute 80.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        TestHost.waitUntil(() -> text(R.id.tv_minutes).equals("80"));
    }

    private View row(int listId, int position) {
        return TestHost.row(activity.findViewById(listId), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the row's event icon was created from, so the icon can be checked by
     * drawable id.
     */
    private static int image(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.event_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsListCardsAndGoalsNewestFirstAndSwapToSubstitutions() {
        // The live match has six card and goal rows, newest first: row 0 is the 60th-minute red
        // card and row 5 is the event at minute 3.
        openLiveMatch();
        RecyclerView details = activity.findViewById(R.id.rv_match_details);
        assertEquals(6, details.getAdapter().getItemCount());
        // An away event puts the player and time in the second columns, and a home event uses the
        // first.
        assertEquals("SPA Player 4", text(row(R.id.rv_match_details, 0), R.id.tv_player2));
        assertEquals("60'", text(row(R.id.rv_match_details, 0), R.id.tv_time2));
        assertEquals(R.drawable.red_card, image(row(R.id.rv_match_details, 0)));
        // A home goal uses the first column and the football icon.
        assertEquals("POR Player 7", text(row(R.id.rv_match_details, 1), R.id.tv_player));
        assertEquals(R.drawable.football, image(row(R.id.rv_match_details, 1)));
        assertEquals(R.drawable.yellow_card, image(row(R.id.rv_match_details, 2)));
        assertEquals("3'", text(row(R.id.rv_match_details, 5), R.id.tv_time2));

        // The icon hides the details list and shows the substitutions, also newest first, with
        // both sides mixed by minute.
        TestHost.click(activity.findViewById(R.id.substitutions_icon));
        assertEquals(View.GONE, details.getVisibility());
        View latest = row(R.id.rv_match_substitutions, 0);
        // The "playerOut|playerIn" string is split into the out and in columns, and the team set
        // on the row picks the side's columns and icon.
        assertEquals("SPA Player 9", text(latest, R.id.tv_playerOutAway));
        assertEquals("SPA Player 12", text(latest, R.id.tv_playerInAway));
        assertEquals("62'", text(latest, R.id.tv_time2));
        assertEquals(R.drawable.away_subs, image(latest));
        View home = row(R.id.rv_match_substitutions, 1);
        assertEquals("POR Player 9", text(home, R.id.tv_playerOut));
        assertEquals("POR Player 14", text(home, R.id.tv_playerIn));
        assertEquals("58'", text(home, R.id.tv_time));
        assertEquals("45'", text(row(R.id.rv_match_substitutions, 2), R.id.tv_time2));
    }

    @Test
    public void aSubstitutionInStoppageTimeIsListed() {
        // Russia's match: the test expects a stoppage-time minute written "90+2" to be listed
        // ahead of 64.
        openStartedMatch(R.id.rv_leagues_live, 0);
        assertEquals("Russia", text(R.id.tv_team_home));
        TestHost.click(activity.findViewById(R.id.substitutions_icon));
        // The first row is a home change and uses tv_time; the second is an away change and uses
        // tv_time2.
        assertEquals("90+2'", text(row(R.id.rv_match_substitutions, 0), R.id.tv_time));
        assertEquals("64'", text(row(R.id.rv_match_substitutions, 1), R.id.tv_time2));
    }

    @Test
    public void aSecondSummaryShowsOnlyItsOwnMatch() {
        openLiveMatch();
        // Visiting the roster page first fills its lists, so the check at the end shows whether
        // those rows carry into the next match.
        selectTab(R.id.tab_layout, 2);
        // Back from the summary returns to the live score page, where another date can be picked.
        activity.onBackPressed();
        TestHost.waitUntil(() -> TestHost.visible("LiveScoreFragment") != null);
        // Date row 17 holds the shootout match, which is opened next from the other-matches list.
        TestHost.click(TestHost.row(activity.findViewById(R.id.rv_dates), 17));
        openStartedMatch(R.id.rv_leagues_live, 0);
        assertEquals("Spain", text(R.id.tv_team_home));
        // The shootout: a missed kick, with no score, before Russia's.
        assertEquals("RUS Player 4", text(row(R.id.rv_match_details, 1), R.id.tv_player2));
        // No lineups for this match: no rows are left from the first one.
        selectTab(R.id.tab_layout, 2);
        // Counts the child views actually drawn, a check that works whether or not the list has an
        // adapter.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_roaster_teamA)).getChildCount());
    }

    @Test
    public void aSummaryShownWhenTheActivityIsRecreatedLeavesNoPageBehind() {
        openLiveMatch();
        // After recreation with a summary open, the live score page must end up as the visible
        // fragment.
        controller.recreate();
        TestHost.waitUntil(() -> TestHost.visible("LiveScoreFragment") != null);
    }

    @Test
    public void highlightsPlayTheMatchsVideoAndBackLeavesFullscreenFirst() {
        openLiveMatch();
        selectTab(R.id.tab_layout, 1);
        // The player is reached through the static Constants.ytPlayer, which is set once the
        // highlights page has created it.
        TestHost.waitUntil(() -> Constants.ytPlayer != null);
        // Gathers all text under the main view; the player's text is expected to name the match's
        // video id and its playing state.
        assertTrue(TestHost.texts(activity.findViewById(R.id.main), new StringBuilder()).toString()
                .contains("wc18_por_esp (playing)"));

        // In fullscreen, the first back press only leaves fullscreen: fromVideoView ends false and
        // the summary stays visible. The second back press returns to the live score page.
        Constants.ytPlayer.setFullscreen(true);
        activity.onBackPressed();
        TestHost.waitUntil(() -> true);
        assertFalse(Constants.fromVideoView);
        assertNotNull(TestHost.visible("SummaryFragment"));
        activity.onBackPressed();
        TestHost.waitUntil(() -> TestHost.visible("LiveScoreFragment") != null);
    }

    @Test
    public void highlightsOfAMatchWithoutAVideoSayThereAreNone() {
        // On 15 June the other match is Morocco's, which has no video, so the highlights page
        // shows its no-comments notice.
        TestHost.click(TestHost.row(activity.findViewById(R.id.rv_dates), 1));
        openStartedMatch(R.id.rv_leagues_live, 0);
        assertEquals("Morocco", text(R.id.tv_team_home));
        selectTab(R.id.tab_layout, 1);
        // Waited for rather than asserted, because the highlights page may finish after the tab
        // switch.
        TestHost.waitUntil(() -> activity.findViewById(R.id.tv_no_comments).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rosterShowsBothLineupsTheSubstitutesAndTheCoaches() {
        openLiveMatch();
        selectTab(R.id.tab_layout, 2);
        TabLayout teams = activity.findViewById(R.id.roster_tab_layout);
        // The two roster tabs are named after the home and away teams.
        assertEquals("Portugal", teams.getTabAt(0).getText());
        assertEquals("Spain", teams.getTabAt(1).getText());
        // The coach views are static fields of the two roster fragments and are read here
        // directly.
        assertEquals("POR Coach", RosterTeamAFragment.coachA.getText().toString());
        assertEquals("SPA Coach", RosterTeamBFragment.coachB.getText().toString());
        RecyclerView homeLineup = activity.findViewById(R.id.rv_roaster_teamA);
        // The home lineup lists all eleven starters.
        assertEquals(11, homeLineup.getAdapter().getItemCount());
        // The away lineup comes unordered and is shown by position.
        View firstAway = row(R.id.rv_roaster_teamB, 0);
        // After sorting by position, the first away row is the position-1 player, shirt number 1.
        assertEquals("1", text(firstAway, R.id.tv_player_num));
        assertEquals("1", text(firstAway, R.id.tv_player_role));
        assertEquals("SPA Player 1", text(firstAway, R.id.tv_player_name));
        assertEquals("SPA Player 11", text(row(R.id.rv_roaster_teamB, 10), R.id.tv_player_name));

        // The substitutes toggle lives on the same page as the lineup, so it is found through the
        // lineup's parent.
        View homePage = (View) homeLineup.getParent();
        TestHost.click(homePage.findViewById(R.id.substtitues_icon));
        // The toggle hides the lineup and shows the bench title and its list.
        assertEquals(View.GONE, homeLineup.getVisibility());
        assertEquals(View.VISIBLE, homePage.findViewById(R.id.title_subs).getVisibility());
        RecyclerView substitutes = homePage.findViewById(R.id.rv_subs_teamA);
        assertEquals(3, substitutes.getAdapter().getItemCount());
        assertEquals("POR Player 12", text(TestHost.row(substitutes, 0), R.id.tv_player_name));
        // Bench players show an empty role.
        assertEquals("", text(TestHost.row(substitutes, 0), R.id.tv_player_role));
    }

    /**
     * Counts the players in one formation row and treats a hidden row as empty, since the dialog
     * hides rows a formation does not use.
     */
    private int players(FormationDialog dialog, int rowId) {
        RecyclerView row = dialog.findViewById(rowId);
        return row.getVisibility() == View.VISIBLE ? row.getAdapter().getItemCount() : 0;
    }

    @Test
    public void flagsOfAStartedMatchShowOneRowPerDigitOfTheTeamsSystem() {
        openLiveMatch();
        // Clicking a started match's flag opens the formation dialog for that side.
        TestHost.click(activity.findViewById(R.id.iv_flagHome));
        FormationDialog homeSystem = (FormationDialog) ShadowDialog.getLatestDialog();
        assertTrue(homeSystem.isShowing());
        // 4-4-2: three rows.
        assertEquals(4, players(homeSystem, R.id.defender_recycler));
        assertEquals(4, players(homeSystem, R.id.mid_recycler));
        assertEquals(2, players(homeSystem, R.id.attack_recycler));
        // With only three digits, the second attack row stays hidden and counts as zero.
        assertEquals(0, players(homeSystem, R.id.attack_recycler2));
        homeSystem.dismiss();

        TestHost.click(activity.findViewById(R.id.iv_flagAway));
        FormationDialog awaySystem = (FormationDialog) ShadowDialog.getLatestDialog();
        // 4-2-3-1: four rows.
        assertEquals(4, players(awaySystem, R.id.defender_recycler));
        assertEquals(2, players(awaySystem, R.id.mid_recycler));
        assertEquals(3, players(awaySystem, R.id.attack_recycler));
        // The fourth digit fills the second attack row.
        assertEquals(1, players(awaySystem, R.id.attack_recycler2));
    }

    @Test
    public void statisticsShowEachStatisticWithABarAtTheHomeShare() {
        openLiveMatch();
        // The fab shows the statistics page for the open match.
        TestHost.click(activity.findViewById(R.id.fab));
        assertNotNull(TestHost.visible("StatsFragment"));
        assertEquals("Portugal", text(R.id.tv_stats_hometeam));
        assertEquals("Spain", text(R.id.tv_stats_awayteam));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_stats_awayteam)).getDrawable());
        RecyclerView statistics = activity.findViewById(R.id.rv_stats);
        // The data holds four statistics for this match.
        assertEquals(4, statistics.getAdapter().getItemCount());
        View possession = row(R.id.rv_stats, 0);
        assertEquals("Ball Possession", text(possession, R.id.tv_stat_title));
        assertEquals("40", text(possession, R.id.tv_home_percentage));
        assertEquals("60", text(possession, R.id.tv_away_percentage));
        // The bar shows the home share as a percentage: 40 out of 40 + 60 gives 40.
        assertEquals(40, ((ProgressBar) possession.findViewById(R.id.stats_progress)).getProgress());
        // 7 shots against 3: 70 %.
        assertEquals(70, ((ProgressBar) row(R.id.rv_stats, 1).findViewById(R.id.stats_progress)).getProgress());
    }
}
