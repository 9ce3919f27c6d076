/*
 * Holds one side's match-sheet lists (starting lineup, substitutes, coach and substitutions) as a
 * plain bean with getters and setters, plus a name-to-value map for extra properties. Nothing here
 * validates or copies the lists: setters store the reference they receive and getters return that
 * same reference.
 */
package materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home {

    /**
     * The constructor always overwrites these four null defaults, so a getter returns exactly what
     * was passed in, which may itself be null.
     */
    private List<StartingLineup> starting_lineups = null;
    private List<Substitute> substitutes = null;
    private List<Coach> coach = null;
    private List<Substitution> substitutions = null;
    /**
     * Unlike the lists, this map starts empty, so setAdditionalProperty works on a fresh instance;
     * setAdditionalProperties replaces it wholesale, and passing null there makes a later
     * setAdditionalProperty throw NullPointerException.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Home(List<StartingLineup> starting_lineups, List<Substitute> substitutes, List<Coach> coach, List<Substitution> substitutions) {
        this.starting_lineups = starting_lineups;
        this.substitutes = substitutes;
        this.coach = coach;
        this.substitutions = substitutions;
    }

    public List<Substitute> getSubstitutes() {
        return substitutes;
    }

    public void setSubstitutes(List<Substitute> substitutes) {
        this.substitutes = substitutes;
    }

    public List<StartingLineup> getStarting_lineups() {
        return starting_lineups;
    }

    public void setStarting_lineups(List<StartingLineup> starting_lineups) {
        this.starting_lineups = starting_lineups;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public List<Coach> getCoach() {
        return coach;
    }

    public void setCoach(List<Coach> coach) {
        this.coach = coach;
    }

    public List<Substitution> getSubstitutions() {
        return substitutions;
    }

    public void setSubstitutions(List<Substitution> substitutions) {
        this.substitutions = substitutions;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds or overwrites one entry, so a repeated name keeps only its last value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
