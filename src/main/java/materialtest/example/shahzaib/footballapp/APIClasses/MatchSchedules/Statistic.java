package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

/**
 * One statistic of a match, such as ball possession, with both sides' values.
 */
public class Statistic {

    private String type;
    private String home;
    private String away;

    public String getType() {
        return type;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }
}
