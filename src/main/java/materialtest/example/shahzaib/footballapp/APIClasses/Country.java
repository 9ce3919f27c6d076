/*
 * Plain holder of a country's id and name, both kept as strings; both fields have setters, so an
 * entry can be built in code as well as filled from the answer.
 */
package materialtest.example.shahzaib.footballapp.APIClasses;

/**
 * A country (or competition) of the football API's get_countries answer.
 */
public class Country {

    private String country_id;
    private String country_name;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }
}
