/*
 * Hosts a YouTube player that plays one video, whose id the creator sets in VIDEO_ID before the
 * view is built. onCreateView adds a YouTubePlayerSupportFragment as a child and initializes it.
 * On a fresh start the player loads and plays the video, is stored in Constants.ytPlayer and
 * mirrors its fullscreen state into Constants.fromVideoView. Building the view also re-enables
 * MatchSummaryFragment.standingsIcon, and pausing forwards the pause to the child player.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.R;

public class YoutubeFragment extends Fragment{

    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";


    /**
     * Read only inside the initialization callback, so an id assigned any time before that
     * callback runs is the one loaded; MatchCommentsFragment assigns the id from Firebase.
     */
    public String VIDEO_ID = "_3C6DK8n0mQ";
    YouTubePlayerSupportFragment youTubePlayerFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.youtube_container, container, false);

        youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();

        // The child is added before initialize is called on it; the listener below receives the
        // player once it is ready.
        getChildFragmentManager().beginTransaction().add(R.id.youtube_layout, youTubePlayerFragment).commit();


        youTubePlayerFragment.initialize(API_KEY,
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer ytPlayer, boolean wasRestored) {
                        // A restored player keeps its earlier state, so nothing is reloaded and
                        // Constants.ytPlayer is not updated.
                        if (!wasRestored) {
                            ytPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                            ytPlayer.loadVideo(VIDEO_ID);
                            // Kept in a shared static field so that code outside this fragment can
                            // reach the running player.
                            Constants.ytPlayer = ytPlayer;
                            ytPlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                                @Override
                                public void onFullscreen(boolean b) {
                                    // Constants.fromVideoView follows the player: true while it is
                                    // fullscreen, false after it leaves.
                                    if (b) {
                                        Constants.fromVideoView = true;
                                    } else {
                                        Constants.fromVideoView = false;
                                    }

                                }
                            });
                            ytPlayer.play();

                        }
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                        // Shows the failure reason's name as a long toast and logs the same text.
                        String errorMessage = result.toString();
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                        Log.d("errorMessage:", errorMessage);
                    }
                });

        MatchSummaryFragment.standingsIcon.setEnabled(true);

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause explicitly to the child player fragment.
        youTubePlayerFragment.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
