package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

/**
 * A substitution: "playerOut|playerIn" and its minute. The team ("home" or "away") is set
 * when the two sides' substitutions are merged.
 */
public class Substitution {

    private String lineup_player;
    private String lineup_time;
    private String team;

    public String getLineup_player() {
        return lineup_player;
    }

    public String getLineup_time() {
        return lineup_time;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }
}
