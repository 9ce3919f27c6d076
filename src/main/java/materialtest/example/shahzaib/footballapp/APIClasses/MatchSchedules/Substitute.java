/*
 * A bench player's name and position; there is no shirt number, and the roster shows an empty role
 * for these players.
 */
package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

/**
 * A player on the bench.
 */
public class Substitute {

    private String lineup_player;
    private String lineup_position;

    public String getLineup_player() {
        return lineup_player;
    }

    public String getLineup_position() {
        return lineup_position;
    }
}
