/*
 * Shows the events of the current match, and an icon swaps a substitutions list into their place.
 * The views sit in static fields so that the static upDateDetails can refresh them from outside
 * when new match data arrives; it therefore needs onCreateView to have run first. Both lists read
 * the shared events and allSubstitutions lists held on MatchSummaryFragment. A match with an empty
 * status counts as not started: only the no-details notice shows, and the toggle does nothing.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import materialtest.example.shahzaib.footballapp.Adapters.MatchDetailsRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Adapters.SubstitutionsRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment.RosterTeamAFragment;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment.RosterTeamBFragment;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;

public class MatchDetailsFragment extends Fragment {


    /**
     * Public and static so it can be reached without a fragment instance; each onCreateView
     * replaces it.
     */
    public static SubstitutionsRecyclerAdapter substitutionsRecyclerAdapter;
    /**
     * Static so that upDateDetails reaches the views of the most recently created view; these
     * fields are null until the first onCreateView.
     */
    static RecyclerView detailsRecycler;
    static TextView noDetails;
    static RecyclerView substitutionsRecyclerView;
    ImageView subsIcons;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_match_details, container, false);
        detailsRecycler = (RecyclerView) view.findViewById(R.id.rv_match_details);
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDetails = (TextView) view.findViewById(R.id.tv_no_details);
        subsIcons = (ImageView) view.findViewById(R.id.substitutions_icon);
        substitutionsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_match_substitutions);


        // fab is a static of MatchSummaryFragment and may not be set yet, hence the null check;
        // onResume repeats this when the fragment comes back.
        if (MatchSummaryFragment.fab != null) {
            MatchSummaryFragment.fab.setVisibility(View.VISIBLE);

        }


        if (Constants.currentMatch != null) {
            if (Constants.currentMatch.getMatch_status().equals("")) {
                noDetails.setVisibility(View.VISIBLE);
                detailsRecycler.setVisibility(View.GONE);
                substitutionsRecyclerView.setVisibility(View.GONE);

            } else {
                // For a started match the events show first, and substitutions stay hidden until
                // the icon is tapped.
                noDetails.setVisibility(View.GONE);
                detailsRecycler.setVisibility(View.VISIBLE);
                substitutionsRecyclerView.setVisibility(View.GONE);

            }
        } else {
            // With no current match only a toast appears, but the adapters below are still
            // attached; the substitutions icon then does nothing.
            Toast.makeText(getActivity(), "Some Error Occured!", Toast.LENGTH_SHORT).show();
        }


        substitutionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters take MatchSummaryFragment's lists as they stand when the view is built;
        // upDateDetails later rebuilds only the events adapter.
        substitutionsRecyclerAdapter = new SubstitutionsRecyclerAdapter(getActivity(), MatchSummaryFragment.allSubstitutions);
        substitutionsRecyclerView.setAdapter(substitutionsRecyclerAdapter);

        MatchDetailsRecyclerAdapter detailsRecyclerAdapter = new MatchDetailsRecyclerAdapter(getActivity(), MatchSummaryFragment.events);
        detailsRecycler.setAdapter(detailsRecyclerAdapter);

        subsIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap does nothing before kick-off or when there is no current match.
                if (Constants.currentMatch != null && !Constants.currentMatch.getMatch_status().equals("")) {


                    // After each tap exactly one list is visible: hidden events mean the
                    // substitutions are showing, so the tap switches back to events.
                    if (detailsRecycler.getVisibility() == View.GONE) {

                        detailsRecycler.setVisibility(View.VISIBLE);
                        substitutionsRecyclerView.setVisibility(View.GONE);
                    } else {
                        detailsRecycler.setVisibility(View.GONE);
                        substitutionsRecyclerView.setVisibility(View.VISIBLE);

                    }
                }
            }
        });
        return view;
    }

    /**
     * Rebuilds the events adapter from MatchSummaryFragment.events and resets visibility for the
     * current status. It needs Constants.currentMatch to be non-null and the static views to be
     * set. Before kick-off it also writes each side's first coach into the roster fragments'
     * static coach views, so those views must exist too.
     */
    public static void upDateDetails() {

        MatchDetailsRecyclerAdapter detailsRecyclerAdapter = new MatchDetailsRecyclerAdapter(MainActivity.activity, MatchSummaryFragment.events);
        detailsRecycler.setAdapter(detailsRecyclerAdapter);

        if (Constants.currentMatch.getMatch_status().equals("")) {
            noDetails.setVisibility(View.VISIBLE);
            detailsRecycler.setVisibility(View.GONE);
            // A coach list may be empty, so entry 0 is read only when it is present.
            if (Constants.currentMatch.getLineup().getHome().getCoach().size() > 0) {

                RosterTeamAFragment.coachA.setText(Constants.currentMatch.getLineup().getHome().getCoach().get(0).getLineup_player());
            }

            if (Constants.currentMatch.getLineup().getAway().getCoach().size() > 0) {
                RosterTeamBFragment.coachB.setText(Constants.currentMatch.getLineup().getAway().getCoach().get(0).getLineup_player());
            }

        } else {
            // The event list shows again unless the substitutions list is the one shown.
            noDetails.setVisibility(View.GONE);
            detailsRecycler.setVisibility(substitutionsRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);


        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (MatchSummaryFragment.fab != null) {
            MatchSummaryFragment.fab.setVisibility(View.VISIBLE);
        }
    }
}
