/*
 * Declares a no-argument callback for refreshing substitutions.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment;

public interface UpdateSubstitutions
{
    public void updateSubs();
}
