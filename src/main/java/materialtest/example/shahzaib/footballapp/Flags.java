package materialtest.example.shahzaib.footballapp;

/**
 * A team's country name and the drawable id of its flag.
 */
public class Flags {

    private String countryName;
    private int flagId;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }
}
