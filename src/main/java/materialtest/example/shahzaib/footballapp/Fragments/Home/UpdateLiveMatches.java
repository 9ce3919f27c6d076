/*
 * Callback LiveScoreFragment implements to redraw its live-match strip after changes.
 */
package materialtest.example.shahzaib.footballapp.Fragments.Home;

public interface UpdateLiveMatches {
    void updateData();
}
