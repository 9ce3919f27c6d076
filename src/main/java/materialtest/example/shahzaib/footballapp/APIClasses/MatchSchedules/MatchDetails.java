/*
 * Holds one match as the API gives it: ids and names, status and kick-off strings, regular,
 * extra-time and penalty scores for each side, each side's formation string, and the nested goals,
 * cards, lineups and statistics. Everything is read through getters only. Scores stay strings, so
 * deciding who leads needs parsing and has to allow for the empty value of a match not yet
 * started.
 */
package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

import java.util.List;

/**
 * One match of the get_events answer; field names are the JSON keys. Scores, status and
 * time are strings, empty where there is nothing yet.
 */
public class MatchDetails {

    private String match_id;
    private String league_id;
    private String league_name;
    private String match_date;
    /**
     * The tests set this to the minute, such as "67" or "90", to "FT", or to empty before
     * kick-off, and the screens show it where the minute goes.
     */
    private String match_status;
    /**
     * Kick-off time as the API sends it; the tests expect the screens to show it in the device's
     * time zone, or as nothing when it is empty.
     */
    private String match_time;
    private String match_hometeam_name;
    private String match_hometeam_score;
    private String match_awayteam_name;
    private String match_awayteam_score;
    /**
     * Extra-time and penalty scores; the home screen tests expect these to replace the regular
     * score when set, with penalties taking precedence over extra time.
     */
    private String match_hometeam_extra_score;
    private String match_awayteam_extra_score;
    private String match_hometeam_penalty_score;
    private String match_awayteam_penalty_score;
    /**
     * Formation string such as "4-4-2"; the formation dialog draws one row of players for each
     * digit.
     */
    private String match_hometeam_system;
    private String match_awayteam_system;
    /**
     * Live flag as a string; the tests use "1" for live and "0" for not live.
     */
    private String match_live;
    private List<GoalScorer> goal_scorer;
    private List<Card> cards;
    private Lineup lineup;
    private List<Statistic> statistics;

    public String getMatch_id() {
        return match_id;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public String getMatch_date() {
        return match_date;
    }

    public String getMatch_status() {
        return match_status;
    }

    public String getMatch_time() {
        return match_time;
    }

    public String getMatch_hometeam_name() {
        return match_hometeam_name;
    }

    public String getMatch_hometeam_score() {
        return match_hometeam_score;
    }

    public String getMatch_awayteam_name() {
        return match_awayteam_name;
    }

    public String getMatch_awayteam_score() {
        return match_awayteam_score;
    }

    public String getMatch_hometeam_extra_score() {
        return match_hometeam_extra_score;
    }

    public String getMatch_awayteam_extra_score() {
        return match_awayteam_extra_score;
    }

    public String getMatch_hometeam_penalty_score() {
        return match_hometeam_penalty_score;
    }

    public String getMatch_awayteam_penalty_score() {
        return match_awayteam_penalty_score;
    }

    public String getMatch_hometeam_system() {
        return match_hometeam_system;
    }

    public String getMatch_awayteam_system() {
        return match_awayteam_system;
    }

    public String getMatch_live() {
        return match_live;
    }

    public List<GoalScorer> getGoal_scorer() {
        return goal_scorer;
    }

    public List<Card> getCards() {
        return cards;
    }

    public Lineup getLineup() {
        return lineup;
    }

    public List<Statistic> getStatistics() {
        return statistics;
    }
}
