/*
 * Decides whether the match area shows a highlight video or a no-comments notice. When
 * Constants.currentMatch has a non-empty status, a one-shot Firebase query on YOUTUBE_LINKS looks
 * for entries whose match_id equals the current match id. A hit swaps a YoutubeFragment carrying
 * that video id into R.id.main. A miss shows the notice and re-enables
 * MatchSummaryFragment.standingsIcon. An empty status shows the notice without querying, and a
 * null match leaves the notice hidden.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.Details;

public class MatchCommentsFragment extends YouTubePlayerSupportFragment {

    RecyclerView commentsRecycler;
    TextView noComments;
    YouTubePlayerView youTubePlayerView;
    YouTubePlayer.OnInitializedListener onInitializedListener;

    ArrayList<Details> details = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_comments, container, false);

        noComments = (TextView) view.findViewById(R.id.tv_no_comments);


        if (Constants.currentMatch != null) {
            if (!Constants.currentMatch.getMatch_status().equals("")) {
                DatabaseReference rootDatabase = FirebaseDatabase.getInstance().getReference("YOUTUBE_LINKS");
                // A single-value listener fires once with the query result and does not follow
                // later changes.
                ValueEventListener evl = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            try {
                                YoutubeFragment yf = new YoutubeFragment();
                                // Only the first matching child is used, and its value is mapped
                                // onto YoutubeModel. VIDEO_ID must be set here, before the
                                // transaction below creates the fragment's view and starts player
                                // initialization.
                                yf.VIDEO_ID = dataSnapshot.getChildren().iterator().next().getValue(YoutubeModel.class).getYoutube_id();
                                // commitAllowingStateLoss lets the swap go through even when the
                                // callback arrives after the activity saved its state. A missing
                                // activity or a bad record raises an exception, which is only
                                // logged.
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main, yf).commitAllowingStateLoss();
                            } catch (Exception e) {
                                Log.e("YoutubefRagment", e.toString());

                            }
                        } else {
                            noComments.setVisibility(View.VISIBLE);
                            MatchSummaryFragment.standingsIcon.setEnabled(true);

                        }
                    }

                    // Query errors are ignored, so neither the video nor the notice appears.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };
                rootDatabase.orderByChild("match_id").equalTo(Constants.currentMatch.getMatch_id()).addListenerForSingleValueEvent(evl);

            } else {
                noComments.setVisibility(View.VISIBLE);

            }
        }


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

    }


}
