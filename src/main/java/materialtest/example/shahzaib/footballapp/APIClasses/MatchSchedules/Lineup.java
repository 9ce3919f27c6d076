package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

/**
 * Both sides' lineups of a match.
 */
public class Lineup {

    private Home home;
    private Home away;

    public Home getHome() {
        return home;
    }

    public Home getAway() {
        return away;
    }
}
