/*
 * Read-only holder of one standings row, with position, games played, wins, draws, losses and
 * points all kept as strings, so callers must parse them before any arithmetic or numeric sort.
 * There are no setters, so the values come only from whatever fills the fields by their JSON key
 * names.
 */
package materialtest.example.shahzaib.footballapp.APIClasses;

/**
 * One team's row in a league's standings (get_standings); field names are the JSON keys.
 */
public class LeagueStandings {

    private String league_id;
    private String league_name;
    private String team_name;
    private String overall_league_position;
    /**
     * Games played, spelled as its key, so renaming the field would stop it being filled.
     */
    private String overall_league_payed;
    private String overall_league_W;
    private String overall_league_D;
    private String overall_league_L;
    /**
     * Points; this key joins "league" and "PTS" with no underscore, unlike the keys next to it.
     */
    private String overall_leaguePTS;

    public String getLeague_id() {
        return league_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getOverall_league_position() {
        return overall_league_position;
    }

    public String getOverall_league_payed() {
        return overall_league_payed;
    }

    public String getOverall_league_W() {
        return overall_league_W;
    }

    public String getOverall_league_D() {
        return overall_league_D;
    }

    public String getOverall_league_L() {
        return overall_league_L;
    }

    public String getOverall_leaguePTS() {
        return overall_leaguePTS;
    }
}
