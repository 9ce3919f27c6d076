/*
 * Holds only the coach's name, read from the same lineup_player key players use.
 */
package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

/**
 * A side's coach.
 */
public class Coach {

    private String lineup_player;

    public String getLineup_player() {
        return lineup_player;
    }
}
