package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

/**
 * A card: its minute, the player on the side that got it (the other side empty) and its kind,
 * such as "yellowcard".
 */
public class Card {

    private String time;
    private String home_fault;
    private String card;
    private String away_fault;

    public String getTime() {
        return time;
    }

    public String getHome_fault() {
        return home_fault;
    }

    public String getCard() {
        return card;
    }

    public String getAway_fault() {
        return away_fault;
    }
}
