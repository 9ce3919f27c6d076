package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

/**
 * A substitution: "playerOut|playerIn" and its minute. The team ("home" or "away") is set
 * when the two sides' substitutions are merged.
 */
public class Substitution {

    private String lineup_layer;
    private String lineup_time;
    private String team;

    public String getLineup_layer() {
        return lineup_layer;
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
