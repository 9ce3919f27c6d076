package materialtest.example.shahzaib.footballapp.RecyclingDataClasses;

/**
 * A day of the date strip: day of month, short day name and the yyyy-MM-dd date.
 */
public class Dates {

    private String date;
    private String day;
    private String fullDate;

    public Dates(String date, String day, String fullDate) {
        this.date = date;
        this.day = day;
        this.fullDate = fullDate;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getFullDate() {
        return fullDate;
    }
}
