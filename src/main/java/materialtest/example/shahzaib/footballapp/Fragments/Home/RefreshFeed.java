/*
 * Single-method callback asking an implementer to reload the feed.
 */
package materialtest.example.shahzaib.footballapp.Fragments.Home;

public interface RefreshFeed {
    void refreshFeed();
}
