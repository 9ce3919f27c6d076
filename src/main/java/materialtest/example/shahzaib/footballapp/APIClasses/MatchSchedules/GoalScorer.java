package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

/**
 * A goal: its minute, the scorer on the side that scored (the other side empty) and the
 * score after it, such as "1 - 0".
 */
public class GoalScorer {

    private String time;
    private String home_scorer;
    private String score;
    private String away_scorer;

    public String getTime() {
        return time;
    }

    public String getHome_scorer() {
        return home_scorer;
    }

    public String getScore() {
        return score;
    }

    public String getAway_scorer() {
        return away_scorer;
    }
}
