package materialtest.example.shahzaib.footballapp.RecyclingDataClasses;

/**
 * A match comment: the highlight, its text and the minute.
 */
public class Details {

    private String highlight;
    private String summary;
    private String minutes;

    public String getHighlight() {
        return highlight;
    }

    public String getSummary() {
        return summary;
    }

    public String getMinutes() {
        return minutes;
    }
}
