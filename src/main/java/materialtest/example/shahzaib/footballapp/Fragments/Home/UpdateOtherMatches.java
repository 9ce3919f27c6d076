/*
 * Callback LiveScoreFragment implements to redraw the selected date's non-live matches.
 */
package materialtest.example.shahzaib.footballapp.Fragments.Home;

public interface UpdateOtherMatches {
    void updateOtherMatches();
}
