/*
 * One starting player: name, shirt number and position code, all strings. The roster screen sorts
 * the away lineup by the position value.
 */
package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

/**
 * A player of a starting lineup.
 */
public class StartingLineup {

    private String lineup_player;
    private String lineup_number;
    private String lineup_position;

    public String getLineup_player() {
        return lineup_player;
    }

    public String getLineup_number() {
        return lineup_number;
    }

    public String getLineup_position() {
        return lineup_position;
    }
}
