/*
 * Builds the home team's roster page, with a starting lineup list and a substitutes list that are
 * both backed by RosterFragment's home lists. Each time the view is created it replaces the public
 * static adapters, which RosterFragment.populateLineUps uses to announce changes. Once the match
 * has a status, an icon switches between the two lists.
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

public class RosterTeamAFragment extends Fragment
{
    RecyclerView recyclerViewTeamA;
    RecyclerView recyclerViewSubsA;
    /**
     * These static views and adapters always point at the most recently created page; an older
     * page's views can no longer be reached through them.
     */
    public static TextView coachA;
    public static TextView noLineup;
    public static TextView titleSub;
    ImageView subsIcon;

    public static RoasterRecyclerAdapter roasterRecyclerAdapter;
    public static SubstitutesRecyclerAdapter substitutesRecyclerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_roaster1,container,false);
        coachA = (TextView)view.findViewById(R.id.tv_coach_home);
        noLineup = (TextView)view.findViewById(R.id.tv_no_lineup);
        titleSub = (TextView)view.findViewById(R.id.title_subs);
        subsIcon = (ImageView)view.findViewById(R.id.substtitues_icon);
        recyclerViewSubsA = (RecyclerView)view.findViewById(R.id.rv_subs_teamA);
        recyclerViewTeamA = (RecyclerView)view.findViewById(R.id.rv_roaster_teamA);

        // An empty match status is treated as having no lineup, so the message shows and both
        // lists hide. Any other status shows both lists at once.
        if(Constants.currentMatch.getMatch_status().equals(""))
        {
            noLineup.setVisibility(View.VISIBLE);
            recyclerViewTeamA.setVisibility(View.GONE);
            recyclerViewSubsA.setVisibility(View.GONE);
        }
        else
        {
            noLineup.setVisibility(View.GONE);
            recyclerViewSubsA.setVisibility(View.VISIBLE);
            recyclerViewTeamA.setVisibility(View.VISIBLE);
        }

        recyclerViewTeamA.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given RosterFragment's shared list itself, so rows appear when that list
        // is filled and the adapter is notified.
        roasterRecyclerAdapter = new RoasterRecyclerAdapter(getActivity(), RosterFragment.homeLineUp);
        recyclerViewTeamA.setAdapter(roasterRecyclerAdapter);

        recyclerViewSubsA.setLayoutManager(new LinearLayoutManager(getActivity()));
        substitutesRecyclerAdapter = new SubstitutesRecyclerAdapter(getActivity(), RosterFragment.homeSubs);
        recyclerViewSubsA.setAdapter(substitutesRecyclerAdapter);
        subsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Taps do nothing while the status is empty, which leaves the no-lineup message in
                // place.
                if(!Constants.currentMatch.getMatch_status().equals(""))
                {
                    // The starting list's visibility drives the toggle. When both lists are shown,
                    // the first tap goes to the else branch and shows only the substitutes with
                    // their title. The next tap finds the starting list gone and switches back.
                    if(recyclerViewTeamA.getVisibility() == View.GONE)
                    {
                        recyclerViewTeamA.setVisibility(View.VISIBLE);
                        recyclerViewSubsA.setVisibility(View.GONE);
                        titleSub.setVisibility(View.GONE);
                    }
                    else
                    {
                        titleSub.setVisibility(View.VISIBLE);
                        recyclerViewTeamA.setVisibility(View.GONE);
                        recyclerViewSubsA.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        return view;
    }
}
