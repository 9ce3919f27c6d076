/*
 * Shows a match's rosters as two swipeable pages, home at position 0 and away at position 1. Each
 * page has its own tab, titled with the team name from Constants.currentMatch. The four static
 * lists hold the shared data. populateLineUps refills them from the current match's lineup, then
 * notifies the adapters that the two team pages keep in static fields, so those pages must already
 * exist. Tabs and pager are linked both ways: a swipe moves the tab and a tap moves the page.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.StartingLineup;
import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.Substitute;
import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.MatchSummaryFragment;
import materialtest.example.shahzaib.footballapp.R;

public class RosterFragment extends Fragment
{
    ViewPager viewPager;
    TabLayout tabLayout;
    MyAdapter myAdapter;
    /**
     * Shared with the team pages, which pass these same list objects to their adapters. Being
     * static, the contents outlast any single RosterFragment instance until populateLineUps clears
     * them.
     */
    public static ArrayList<StartingLineup> homeLineUp = new ArrayList<>();
    public static ArrayList<Substitute> homeSubs = new ArrayList<>();
    public static ArrayList<StartingLineup> awayLineUp = new ArrayList<>();
    public static ArrayList<Substitute> awaySubs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_roster,container,false);
        viewPager = (ViewPager)view.findViewById(R.id.roster_pager);
        // Shows the summary screen's shared floating button each time this roster view is built.
        MatchSummaryFragment.fab.setVisibility(View.VISIBLE);
        tabLayout  = (TabLayout)view.findViewById(R.id.roster_tab_layout);
        // Tabs are added by hand in home-then-away order, which matches the adapter's positions 0
        // and 1. Their text comes from the match, not from getPageTitle.
        tabLayout.addTab(tabLayout.newTab().setText(Constants.currentMatch.getMatch_hometeam_name()));
        tabLayout.addTab(tabLayout.newTab().setText(Constants.currentMatch.getMatch_awayteam_name()));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The child fragment manager ties the two team pages to this fragment rather than to the
        // activity.
        myAdapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);
        // With only two pages, a limit of 2 keeps both team pages alive, so both pairs of static
        // adapters stay bound to live views while either page is shown.
        viewPager.setOffscreenPageLimit(2);
        // Swipes update the selected tab, and the tab listener below does the reverse, so the two
        // stay in step.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Rebuilds all four lists from Constants.currentMatch. Clearing first stops repeated calls
     * from adding duplicates. Both roster pages must already have created their views, which the
     * summary's pager ensures by keeping all its pages alive. An empty source list leaves its list
     * empty, and its adapter is told so.
     */
    public static void populateLineUps()
    {
        homeLineUp.clear();
        homeSubs.clear();
        awayLineUp.clear();
        awaySubs.clear();
        // Notifying right after clearing lets each list show as empty even when its source list
        // below has no entries.
        RosterTeamAFragment.roasterRecyclerAdapter.notifyDataSetChanged();
        RosterTeamAFragment.substitutesRecyclerAdapter.notifyDataSetChanged();
        RosterTeamBFragment.roasterRecyclerAdapter.notifyDataSetChanged();
        RosterTeamBFragment.substitutesRecyclerAdapter.notifyDataSetChanged();

        // Entries are appended one by one with a notify after every add, so a source list of n
        // entries causes n refreshes.
        for(int i = 0; i< Constants.currentMatch.getLineup().getHome().getStarting_lineups().size(); i++)
        {
            RosterFragment.homeLineUp.add(Constants.currentMatch.getLineup().getHome().getStarting_lineups().get(i));
            RosterTeamAFragment.roasterRecyclerAdapter.notifyDataSetChanged();
        }
        for(int i = 0; i< Constants.currentMatch.getLineup().getHome().getSubstitutes().size(); i++)
        {
            RosterFragment.homeSubs.add(Constants.currentMatch.getLineup().getHome().getSubstitutes().get(i));
            RosterTeamAFragment.substitutesRecyclerAdapter.notifyDataSetChanged();
        }
        for(int i = 0; i< Constants.currentMatch.getLineup().getAway().getSubstitutes().size(); i++)
        {
            RosterFragment.awaySubs.add(Constants.currentMatch.getLineup().getAway().getSubstitutes().get(i));
            RosterTeamBFragment.substitutesRecyclerAdapter.notifyDataSetChanged();
        }
        for(int i = 0; i< Constants.currentMatch.getLineup().getAway().getStarting_lineups().size(); i++)
        {
            RosterFragment.awayLineUp.add(Constants.currentMatch.getLineup().getAway().getStarting_lineups().get(i));
            // keep the away lineup ordered by lineup position
            Collections.sort(RosterFragment.awayLineUp, new Comparator<StartingLineup>() {
                    @Override
                    public int compare(StartingLineup me, StartingLineup you) {
                        return Integer.parseInt(me.getLineup_position()) - Integer.parseInt(you.getLineup_position());
                    }
                });
            RosterTeamBFragment.roasterRecyclerAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Builds a fresh team page on each request, and every new page replaces the static adapters
     * held by its class.
     */
    class MyAdapter extends FragmentStatePagerAdapter
    {
        public MyAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Position 0 is the home page; any other position gives the away page.
            if (position==0)
                return new RosterTeamAFragment();
            else
                return new RosterTeamBFragment();
        }

        @Override
        public int getCount()
        {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // These are fixed labels, separate from the team names shown on the tabs.
            if (position==0)
                return "TeamA";
            else
                return "TeamB";
        }
    }
}
