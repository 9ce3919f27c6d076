/*
 * Declares a callback that receives a list of starting-lineup entries for roster A.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment;

import java.util.ArrayList;

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.StartingLineup;

public interface UpdateRosterA
{
    public void updateRosterA(ArrayList<StartingLineup> rosterList);
}
