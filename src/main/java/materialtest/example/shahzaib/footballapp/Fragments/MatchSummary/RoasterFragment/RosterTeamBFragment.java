/*
 * Builds the away team's roster page: a starting lineup list and a substitutes list, backed by
 * RosterFragment's away lists. Every view creation overwrites the public static adapters that
 * RosterFragment.populateLineUps notifies after refilling those lists. When the match has a
 * status, tapping an icon swaps which of the two lists is visible.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment;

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

import materialtest.example.shahzaib.footballapp.Adapters.RoasterRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Adapters.SubstitutesRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.R;

public class RosterTeamBFragment extends Fragment
{
    RecyclerView recyclerViewSubsB;
    public static TextView noLineup;
    public static TextView coachB;
    public static TextView titleSub;
    ImageView subsIcon;

    /**
     * Static adapters and views refer to the newest page only, because each onCreateView
     * overwrites them.
     */
    public static SubstitutesRecyclerAdapter substitutesRecyclerAdapter;
    public static RoasterRecyclerAdapter roasterRecyclerAdapter;

    /**
     * Despite its name, this field holds the view with id rv_roaster_teamB, the away starting
     * lineup list.
     */
    RecyclerView recyclerViewTeamA;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_roaster2,container,false);
        noLineup = (TextView)view.findViewById(R.id.tv_no_lineup);
        recyclerViewTeamA = (RecyclerView)view.findViewById(R.id.rv_roaster_teamB);
        titleSub = (TextView)view.findViewById(R.id.title_subs);
        subsIcon = (ImageView)view.findViewById(R.id.substtitues_icon);
        recyclerViewSubsB = (RecyclerView)view.findViewById(R.id.rv_subs_teamB);
        // An empty match status counts as no lineup and hides both lists behind the message; any
        // other status shows both lists together.
        if(Constants.currentMatch.getMatch_status().equals(""))
        {
            noLineup.setVisibility(View.VISIBLE);
            recyclerViewTeamA.setVisibility(View.GONE);
            recyclerViewSubsB.setVisibility(View.GONE);
        }
        else
        {
            noLineup.setVisibility(View.GONE);
            recyclerViewTeamA.setVisibility(View.VISIBLE);
            recyclerViewSubsB.setVisibility(View.VISIBLE);
        }
        recyclerViewTeamA.setLayoutManager(new LinearLayoutManager(getActivity()));
        // coachB is looked up by the id tv_coach_home within this page's own layout.
        coachB = (TextView)view.findViewById(R.id.tv_coach_home);
        // The adapter gets the shared awayLineUp list, which populateLineUps keeps sorted by
        // lineup position.
        roasterRecyclerAdapter = new RoasterRecyclerAdapter(getActivity(), RosterFragment.awayLineUp);
        recyclerViewTeamA.setAdapter(roasterRecyclerAdapter);

        recyclerViewSubsB.setLayoutManager(new LinearLayoutManager(getActivity()));
        substitutesRecyclerAdapter = new SubstitutesRecyclerAdapter(getActivity(), RosterFragment.awaySubs);
        recyclerViewSubsB.setAdapter(substitutesRecyclerAdapter);

        subsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Without a status the icon is inert, so the no-lineup state cannot be toggled
                // away.
                if(!Constants.currentMatch.getMatch_status().equals(""))
                {
                    // Each tap flips between the views. If the starting list is hidden, it comes
                    // back and the substitutes and their title hide. Otherwise the substitutes and
                    // title show and the starting list hides.
                    if(recyclerViewTeamA.getVisibility() == View.GONE)
                    {
                        recyclerViewTeamA.setVisibility(View.VISIBLE);
                        recyclerViewSubsB.setVisibility(View.GONE);
                        titleSub.setVisibility(View.GONE);

                    }
                    else
                    {
                        titleSub.setVisibility(View.VISIBLE);
                        recyclerViewTeamA.setVisibility(View.GONE);
                        recyclerViewSubsB.setVisibility(View.VISIBLE);

                    }
                }

            }
        });
        return view;
    }
}
