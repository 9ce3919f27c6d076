/*
 * Shows live matches in a horizontal strip, the selected date's non-live matches in a vertical
 * list, and a horizontal date picker. onCreateView marks today's entry in MainActivity.dates as
 * the selected row and splits MainActivity.activity.matchDetails into the two shared selectedDate
 * lists. onViewCreated binds adapters to those same lists, then calls updateData and
 * updateOtherMatches to notify them and toggle the empty texts. updateList repeats the split and
 * the rebinding. While the fragment is resumed, a Handler calls refreshFeeed every three minutes.
 */
package materialtest.example.shahzaib.footballapp.Fragments.Home;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import materialtest.example.shahzaib.footballapp.Adapters.DatesRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Adapters.LeagueMatchesRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Adapters.TrendingMatchesRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.Fragments.PointsTable.AllStandingsFragment;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;

public class LiveScoreFragment extends Fragment implements UpdateLiveMatches, UpdateOtherMatches {

    RecyclerView trendingRecyclerView, leaguesRecyclerView, dateRecyclerView;
    public TrendingMatchesRecyclerAdapter trendingMatchesRecyclerAdapter;
    public LeagueMatchesRecyclerAdapter leagueMatchesRecyclerAdapter;
    DatesRecyclerAdapter datesRecyclerAdapter;
    ImageView refreshIcon;
    ConstraintLayout titleBar;
    TextView leagueTitle, noMatch, noOtherMatch;
    ImageView standingsIcon, refreshFeed;
    ArrayList<MainActivity> tMatches = new ArrayList<>();

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment. The runnable field keeps the posted task so that onPause can remove it.
     */
    Handler h = new Handler();
    Runnable runnable;
    int delay = 180000; // 3 minutes in milliseconds


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_live_score, container, false);
        MainActivity.toolbar.setVisibility(View.VISIBLE);
        MainActivity.tag = "Home";
        // Standings opened from here go back here, not to a summary seen earlier.
        Constants.fromSummaryFragment = false;
        MainActivity.activity.mAdView.setVisibility(View.VISIBLE);
        // The shared lists are emptied before refilling, so a recreated view does not add every
        // match a second time.
        MainActivity.activity.selectedDateLiveMatches.clear();
        MainActivity.activity.selectedDateOtherMatches.clear();

        // The fragment is passed twice, as both the UpdateLiveMatches and the UpdateOtherMatches
        // callback that the date adapter can call.
        datesRecyclerAdapter = new DatesRecyclerAdapter(getActivity(), MainActivity.dates, this, this);
        Calendar now = Calendar.getInstance();
        // Today's date in the device zone is formatted the same way as getFullDate() values so the
        // two can be compared. If no entry matches, DatesRecyclerAdapter.row_index keeps whatever
        // value it already had.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String strtime = sdf.format(now.getTime());
        for (int i = 0; i < MainActivity.dates.size(); i++) {
            if (strtime.equalsIgnoreCase(MainActivity.dates.get(i).getFullDate())) {
                DatesRecyclerAdapter.row_index = i;
                break;
            }
        }
        // Live matches, those with match_live "1", are kept whatever their date. A match goes to
        // the other list only when its live flag is "0" and its date equals the selected row's
        // full date. Any exception, such as a null live flag, ends the split silently, leaving the
        // lists with whatever was added so far.
        if (MainActivity.activity.matchDetails != null) {

            try {
                for (int i = 0; i < MainActivity.activity.matchDetails.size(); i++) {
                    {
                        if (MainActivity.activity.matchDetails.get(i).getMatch_live().equals("1")) {
                            MainActivity.activity.selectedDateLiveMatches.add(MainActivity.activity.matchDetails.get(i));
                        } else {
                            if (MainActivity.dates.get(datesRecyclerAdapter.row_index).getFullDate().equals(MainActivity.activity.matchDetails.get(i).getMatch_date()) && MainActivity.activity.matchDetails.get(i).getMatch_live().equals("0")) {
                                MainActivity.activity.selectedDateOtherMatches.add(MainActivity.activity.matchDetails.get(i));
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateRecyclerView = view.findViewById(R.id.rv_dates);
        dateRecyclerView.setHasFixedSize(true);
        leaguesRecyclerView = view.findViewById(R.id.rv_leagues_live);
        trendingRecyclerView = view.findViewById(R.id.rv_trending_matches);
        leagueTitle = view.findViewById(R.id.tv_league_title);
        refreshFeed = view.findViewById(R.id.btn_refresh);
        noMatch = view.findViewById(R.id.tv_nomatch);
        noOtherMatch = view.findViewById(R.id.tv_no_other_match);
        titleBar = view.findViewById(R.id.title_refresh);
        refreshIcon = titleBar.findViewById(R.id.btn_refresh);
        standingsIcon = titleBar.findViewById(R.id.btn_ranking);

        standingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.openFragment(new AllStandingsFragment(), "StandingsFragment");
            }
        });

        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshFeeed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dateRecyclerView.setLayoutManager(layoutManager);
        dateRecyclerView.getLayoutManager().scrollToPosition(DatesRecyclerAdapter.row_index);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        trendingRecyclerView.setLayoutManager(layoutManager2);
        leaguesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dateRecyclerView.setAdapter(datesRecyclerAdapter);
        // Past index 4, the strip is scrolled to two rows before the selection; for example, row
        // 10 scrolls to position 8.
        if (DatesRecyclerAdapter.row_index > 4) {
            dateRecyclerView.scrollToPosition(DatesRecyclerAdapter.row_index - 2);
        }
        // Both adapters hold the shared MainActivity lists by reference, so later clears and
        // refills appear after a notify call.
        trendingMatchesRecyclerAdapter = new TrendingMatchesRecyclerAdapter(getActivity(), MainActivity.activity.selectedDateLiveMatches);
        trendingRecyclerView.setAdapter(trendingMatchesRecyclerAdapter);
        leagueMatchesRecyclerAdapter = new LeagueMatchesRecyclerAdapter(getActivity(), MainActivity.activity.selectedDateOtherMatches);
        leaguesRecyclerView.setAdapter(leagueMatchesRecyclerAdapter);
        // These calls must follow the adapter and view setup above, because both methods call
        // notifyDataSetChanged on these adapters and change the empty-text views.
        updateData();
        updateOtherMatches();
    }

    @Override
    public void updateData() {
        // With no live matches, the "no match" text appears but the strip itself stays visible.
        // The adapter is notified in both branches.
        if (MainActivity.activity.selectedDateLiveMatches.size() == 0) {
            noMatch.setVisibility(View.VISIBLE);
            trendingMatchesRecyclerAdapter.notifyDataSetChanged();
        } else {
            trendingMatchesRecyclerAdapter.notifyDataSetChanged();
            noMatch.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateOtherMatches() {
        // Unlike updateData, an empty list hides the whole league RecyclerView as well as showing
        // its empty text.
        if (MainActivity.activity.selectedDateOtherMatches.size() == 0) {
            leaguesRecyclerView.setVisibility(View.GONE);
            noOtherMatch.setVisibility(View.VISIBLE);
            leagueMatchesRecyclerAdapter.notifyDataSetChanged();
        } else {
            leaguesRecyclerView.setVisibility(View.VISIBLE);
            leagueMatchesRecyclerAdapter.notifyDataSetChanged();
            noOtherMatch.setVisibility(View.GONE);
        }
    }

    public void refreshFeeed() {
        // Shows the shared progress dialog first, then asks MainActivity to fetch events again.
        MainActivity.progressDialog.show();
        MainActivity.activity.getEvents();

    }

    @Override
    public void onResume() {
        super.onResume();

        //REFRESH THE FEED PERIODICALLY WHILE THE FRAGMENT IS SHOWN.
        h.postDelayed(runnable = new Runnable() {
            // The first refresh comes one full delay after resuming, not at once. Each run reposts
            // the same runnable field, so the chain repeats every 180000 ms until it is removed.
            public void run() {
                refreshFeeed();

                h.postDelayed(runnable, delay);
            }
        }, delay);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending post ends the chain, because only a run that actually fires reposts
        // itself.
        h.removeCallbacks(runnable); //STOP HANDLER WHEN FRAGMENT IS PAUSED
    }

    /**
     * Rebuilds both lists from MainActivity.activity.matchDetails by the same rules as
     * onCreateView, but without its null check or try-catch. So matchDetails must be non-null and
     * each live flag readable.
     */
    public void updateList() {

        MainActivity.activity.selectedDateLiveMatches.clear();
        MainActivity.activity.selectedDateOtherMatches.clear();
        for (int i = 0; i < MainActivity.activity.matchDetails.size(); i++) {
            {
                if (MainActivity.activity.matchDetails.get(i).getMatch_live().equals("1")) {
                    MainActivity.activity.selectedDateLiveMatches.add(MainActivity.activity.matchDetails.get(i));
                } else {
                    if (MainActivity.dates.get(datesRecyclerAdapter.row_index).getFullDate().equals(MainActivity.activity.matchDetails.get(i).getMatch_date()) && MainActivity.activity.matchDetails.get(i).getMatch_live().equals("0")) {
                        MainActivity.activity.selectedDateOtherMatches.add(MainActivity.activity.matchDetails.get(i));
                    }
                }
            }
        }

        // New adapters are bound over the same shared lists, replacing the ones set in
        // onViewCreated.
        trendingMatchesRecyclerAdapter = new TrendingMatchesRecyclerAdapter(getActivity(), MainActivity.activity.selectedDateLiveMatches);
        trendingRecyclerView.setAdapter(trendingMatchesRecyclerAdapter);
        leagueMatchesRecyclerAdapter = new LeagueMatchesRecyclerAdapter(getActivity(), MainActivity.activity.selectedDateOtherMatches);
        leaguesRecyclerView.setAdapter(leagueMatchesRecyclerAdapter);
        // Notifies both adapters and shows or hides the lists and their "no match" texts.
        updateData();
        updateOtherMatches();
    }

}
