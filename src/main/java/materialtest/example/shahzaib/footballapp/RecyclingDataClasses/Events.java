/*
 * Mutable row of the match-details list, filled one setter at a time. A goal row sets time and
 * score, and a card row sets the player's side and cardType; type records which of the two the row
 * is. As in Card and GoalScorer, only one of homeFault and awayFault is expected to hold a name.
 */
package materialtest.example.shahzaib.footballapp.RecyclingDataClasses;

/**
 * A row of the match details list: a card or a goal.
 */
public class Events {

    private String time;
    private String score;
    /**
     * The side whose field holds the name decides which column the details list uses: tv_player
     * for home and tv_player2 for away, as the summary tests show.
     */
    private String homeFault;
    private String awayFault;
    private String type;
    private String cardType;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHomeFault() {
        return homeFault;
    }

    public void setHomeFault(String homeFault) {
        this.homeFault = homeFault;
    }

    public String getAwayFault() {
        return awayFault;
    }

    public void setAwayFault(String awayFault) {
        this.awayFault = awayFault;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
