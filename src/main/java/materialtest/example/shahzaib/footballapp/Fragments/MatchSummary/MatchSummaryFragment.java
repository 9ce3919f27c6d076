/*
 * Shows one match's summary screen: a header with team names, flags, score and kickoff time or
 * status, above a three-page pager of details, highlights and roster. The match comes from the
 * shared Constants.currentMatch. onViewCreated paints the header from it and, when the match has a
 * status, calls getSpecificMatchDetails. That fetch replaces Constants.currentMatch with the
 * server's copy, rebuilds the static substitution and event lists, and pushes them into the child
 * pages through their static members. While the fragment is resumed a Handler repeats the fetch
 * every three minutes, and an interstitial ad is loaded on each view creation.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.MatchDetails;
import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.Substitution;
import materialtest.example.shahzaib.footballapp.AppController;
import materialtest.example.shahzaib.footballapp.ConnectivityReciever;
import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment.RosterFragment;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment.RosterTeamAFragment;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.RoasterFragment.RosterTeamBFragment;
import materialtest.example.shahzaib.footballapp.Fragments.PointsTable.AllStandingsFragment;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.Events;
import materialtest.example.shahzaib.footballapp.TransparentDialoge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The response handler writes straight into static members of MatchDetailsFragment,
 * RosterFragment, RosterTeamAFragment and RosterTeamBFragment, so those pages must have built
 * their views and adapters before a fetch response arrives.
 */
public class MatchSummaryFragment extends Fragment {


    ViewPager viewPager;
    TextView homeTeamName, homeTeamScore, awayTeamName, awayTeamScore, time;
    ImageView flagHome, flagAway,refreshIcon;
    /**
     * Static, so the last created instance's ranking button is the one reachable from outside.
     */
    public static ImageView standingsIcon;
    ConstraintLayout titleBar;
    InterstitialAd mInterstitialAd;
    /**
     * Static like standingsIcon; it holds the floating button of the most recently created view.
     */
    public static FloatingActionButton fab;
    /**
     * Both teams' substitutions from the latest fetch, each tagged "home" or "away" and ordered
     * latest minute first. Every instance shares this one list, which is cleared and refilled only
     * when a response holds at least one match.
     */
    public static ArrayList<Substitution> allSubstitutions = new ArrayList<>();
    TabLayout tabLayout;
    /**
     * Set to the last match object of each parsed response, the same object then stored in
     * Constants.currentMatch.
     */
    public static MatchDetails lineups = new MatchDetails();
    /**
     * Cards and goals of the current match merged into one list, cleared and rebuilt on every
     * response that parses as a JSON array, latest minute first.
     */
    public static ArrayList<Events> events = new ArrayList<>();
    /**
     * Hidden while the match has no status and shown again once a fetched match has one.
     */
    LinearLayout goalsView;



    /**
     * Shown non-cancelable for the length of a fetch and dismissed by both the success and the
     * error listener.
     */
    TransparentDialoge pDialog;
    //refresh handler
    Handler h = new Handler();
    /**
     * Milliseconds between automatic refreshes; the first run after onResume also waits this long,
     * so nothing is polled sooner than three minutes after resuming.
     */
    int delay = 180000; //180 Secs
    /**
     * Kept in a field so onPause can remove exactly the callback that onResume posted and that
     * keeps re-posting itself.
     */
    Runnable runnable;


    /**
     * Only binds views and builds the tabs and pager here; no match data is read until
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_summary, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.pager);
        // Writes shared flags on MainActivity and Constants that other screens read to know this
        // summary is the open screen.
        MainActivity.tag = "Summary";
        homeTeamName = v.findViewById(R.id.tv_team_home);
        Constants.fromSummaryFragment=true;
        goalsView=v.findViewById(R.id.goals_view);
        awayTeamName = v.findViewById(R.id.tv_team_away);
        homeTeamScore = v.findViewById(R.id.tv_goal_home);
        awayTeamScore = v.findViewById(R.id.tv_goal_away);
        flagAway = v.findViewById(R.id.iv_flagAway);
        flagHome = v.findViewById(R.id.iv_flagHome);
        fab = v.findViewById(R.id.fab);
        time = v.findViewById(R.id.tv_minutes);

        // One dialog per created view, reused by every fetch made from it.
        pDialog = new TransparentDialoge(getActivity(),R.drawable.wcball_small);
        titleBar=v.findViewById(R.id.title_refresh);
        // The refresh and ranking buttons sit inside the title bar, so they are looked up from it
        // rather than from the root view.
        refreshIcon=titleBar.findViewById(R.id.btn_refresh);
       standingsIcon=titleBar.findViewById(R.id.btn_ranking);

        // The floating button swaps the current screen for a StatisticsFragment through
        // MainActivity.openFragment.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.openFragment(new StatisticsFragment(), "StatsFragment");
            }
        });

        tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);
        // Tabs are added in the same order MyAdapter returns pages, so a tab's index is also its
        // page index.
        tabLayout.addTab(tabLayout.newTab().setText("Details"));
        tabLayout.addTab(tabLayout.newTab().setText("Highlights"));
        tabLayout.addTab(tabLayout.newTab().setText("Roster"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // All three pages stay alive, so the Roster page's adapters exist when the fetched match
        // is handed to RosterFragment.populateLineUps.
        viewPager.setOffscreenPageLimit(2);
        // The two listeners keep pager and tabs in step in both directions: swiping selects the
        // tab, tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return v;
    }

    /**
     * Requires Constants.currentMatch to be set, with non-null score, status, penalty-score and
     * extra-score strings, since .equals is called on each of them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (Constants.currentMatch.getMatch_hometeam_score().equals("")) {
            homeTeamScore.setText("-");
        } else {
            homeTeamScore.setText(Constants.currentMatch.getMatch_hometeam_score());


            try {
                // Scores pick the colours: home "2", away "1" gives home green and away red. "1"
                // and "1" gives blue for both, and "0" against "3" gives red and green. An empty
                // away score makes parseInt throw, which lands in the catch below.
                if (Integer.parseInt(Constants.currentMatch.getMatch_hometeam_score())>Integer.parseInt(Constants.currentMatch.getMatch_awayteam_score())){
                    homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                    awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.red));
                }
                else
                {
                    if (Integer.parseInt(Constants.currentMatch.getMatch_hometeam_score())==Integer.parseInt(Constants.currentMatch.getMatch_awayteam_score())) {
                        homeTeamScore.setTextColor(Color.BLUE);
                        awayTeamScore.setTextColor(Color.BLUE);
                    }
                    else
                    {
                        homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.red));
                        awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                    }
                }


            } catch (Exception e) {
                // Any score that is not a plain integer, such as an empty away score, leaves both
                // numbers green.
                homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
            }

        }
        if (Constants.currentMatch.getMatch_awayteam_score().equals("")) {
            awayTeamScore.setText("-");
        } else {
            awayTeamScore.setText(Constants.currentMatch.getMatch_awayteam_score());
        }
        awayTeamName.setText(Constants.currentMatch.getMatch_awayteam_name());

        // An empty status marks a match that has not started; such a match hides the goals row and
        // shows its kickoff time instead of a status.
        if (Constants.currentMatch.getMatch_status() != null && Constants.currentMatch.getMatch_status().equalsIgnoreCase("")) {

            //if match is not started yet
            goalsView.setVisibility(View.GONE);
            String somedateString = Constants.currentMatch.getMatch_date() + " " + Constants.currentMatch.getMatch_time();

            SimpleDateFormat dateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            // The stored date and time are read as UTC.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date= null;
            try {
                date = dateFormat.parse(somedateString);
                long epoch=date.getTime();
                // 2 × 3,600,000 = 7,200,000 ms are subtracted, so a kickoff stored as 18:00
                // becomes 16:00 UTC, and 01:00 becomes 23:00 of the previous day.
                long twoHoursinMilliseconds= 3600000*2;
                long updatedTime=epoch+(twoHoursinMilliseconds*-1);
                date.setTime(updatedTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A date or time that does not parse is shown as it came.
            dateFormat.setTimeZone(TimeZone.getDefault());
            // The label keeps the input pattern, yyyy-MM-dd HH:mm, but now in the device's time
            // zone; for 16:00 UTC a device at UTC+5 shows 21:00.
            String localTime = date == null ? somedateString : dateFormat.format(date);
            time.setText(localTime);
        } else {
            // A started match shows penalty scores when both sides have one, else extra-time
            // scores when both have one, else the plain scores set above. The "Penality Score"
            // label set here is replaced by the status a few steps later.
            if (!Constants.currentMatch.getMatch_hometeam_penalty_score().equals("") && !Constants.currentMatch.getMatch_awayteam_penalty_score().equals("")) {
                homeTeamScore.setText(Constants.currentMatch.getMatch_hometeam_penalty_score());
                awayTeamScore.setText(Constants.currentMatch.getMatch_awayteam_penalty_score());
                time.setText("Penality Score");

            } else {
                if (!Constants.currentMatch.getMatch_hometeam_extra_score().equals("") && !Constants.currentMatch.getMatch_awayteam_extra_score().equals("")) {
                    homeTeamScore.setText(Constants.currentMatch.getMatch_hometeam_extra_score());
                    awayTeamScore.setText(Constants.currentMatch.getMatch_awayteam_extra_score());
                }
            }

            // Colours are recomputed from the text now on screen, so a penalty or extra-time
            // result decides them. Text that is not an integer shows the exception text in a
            // Toast.
            try {
                if (Integer.parseInt(homeTeamScore.getText().toString())>Integer.parseInt(awayTeamScore.getText().toString())){
                    homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                    awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.red));
                }
                else
                {
                    if (Integer.parseInt(homeTeamScore.getText().toString())==Integer.parseInt(awayTeamScore.getText().toString())) {
                        homeTeamScore.setTextColor(Color.BLUE);
                        awayTeamScore.setTextColor(Color.BLUE);
                    }
                    else
                    {
                        homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.red));
                        awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();

            }

            // Once the match has a status, the ranking button is disabled, and nothing in this
            // class enables it again.
            standingsIcon.setEnabled(false);
            time.setText(Constants.currentMatch.getMatch_status());

        }

        standingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.openFragment(new AllStandingsFragment(),"StandingsFragment");
            }
        });

        loadAdd();
        homeTeamName.setText(Constants.currentMatch.getMatch_hometeam_name());

        // Scans the first 32 entries of MainActivity.flags for an exact country-name match, so the
        // list must hold at least 32 entries. A name with no match keeps the layout's image, and
        // with duplicate names the last match wins.
        for (int i = 0; i < 32; i++) {
            if (Constants.currentMatch.getMatch_hometeam_name().equals(MainActivity.flags.get(i).getCountryName())) {
                flagHome.setImageDrawable(getActivity().getResources().getDrawable(MainActivity.flags.get(i).getFlagId()));
            }
        }

        for (int i = 0; i < 32; i++) {
            if (Constants.currentMatch.getMatch_awayteam_name().equals(MainActivity.flags.get(i).getCountryName())) {
                flagAway.setImageDrawable(getActivity().getResources().getDrawable(MainActivity.flags.get(i).getFlagId()));
            }
        }

        // A tap fetches only when the status is non-empty and does not contain "fb" in any letter
        // case; otherwise the tap does nothing.
        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Constants.currentMatch.getMatch_status().equals("") && !Constants.currentMatch.getMatch_status().toLowerCase().contains("fb")) {
                    getSpecificMatchDetails();
                }


            }
        });



        // The first fetch runs for any non-empty status, without the "fb" check that the refresh
        // button and the timer apply.
        if (!Constants.currentMatch.getMatch_status().equalsIgnoreCase("")) {
            getSpecificMatchDetails();

        }
    }

    /**
     * With no connection it only shows the internet popup. Otherwise it shows the dialog and
     * queues a GET whose response replaces Constants.currentMatch and repaints the header, the
     * substitutions, the events, the roster and the coaches.
     */
    public void getSpecificMatchDetails()  {
        if (ConnectivityReciever.isConnected()) {

            pDialog.setCancelable(false);
            pDialog.show();
            // League id and match id pick the match, and the match date is passed as both the from
            // and the to value.
            String url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY" + "&action=" + "get_events" + "&league_id=" + Constants.currentMatch.getLeague_id() + "&match_id=" + Constants.currentMatch.getMatch_id() + "&to=" + Constants.currentMatch.getMatch_date() + "&from=" + Constants.currentMatch.getMatch_date();

            StringRequest strReq = new StringRequest(Request.Method.GET,
                    url, new Response.Listener<String>() {


                // Volley delivers this callback on the main thread, which is why it can update
                // views directly.
                @Override
                public void onResponse(String response) {
                    Log.e("** RESPONSE **", response);
                    try {
                        // The body must be a top-level JSON array; anything else throws a
                        // JSONException, which is caught below, and the dialog is still dismissed.
                        JSONArray jsonArray = new JSONArray(response);


                        // Each array element is parsed with Gson and overwrites lineups and
                        // Constants.currentMatch, so only the last element is kept. An empty array
                        // leaves the previous match in place and skips the substitution rebuild.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject temp = jsonArray.getJSONObject(i);
                            MatchDetails live = new Gson().fromJson(temp.toString(), MatchDetails.class);
                            lineups = live;
                            Constants.currentMatch = live;
                            // Only a match with a status makes the flags tappable. The home flag
                            // sets Constants.homeFormation to true and the away flag sets it to
                            // false before a FormationDialog is opened.
                            if (Constants.currentMatch.getMatch_status() != null && !Constants.currentMatch.getMatch_status().equalsIgnoreCase("")) {
                                goalsView.setVisibility(View.VISIBLE);
                                    flagHome.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            flagHome.setEnabled(false);
                                            flagAway.setEnabled(false);
                                            Constants.homeFormation = true;
                                                FormationDialog dialog =new FormationDialog(getActivity());
                                            dialog.show();
                                            flagHome.setEnabled(true);
                                            flagAway.setEnabled(true);
                                        }
                                    });

                                flagAway.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        flagHome.setEnabled(false);
                                        flagAway.setEnabled(false);
                                        Constants.homeFormation = false;
                                        FormationDialog dialog =new FormationDialog(getActivity());
                                        dialog.show();
                                        flagHome.setEnabled(true);
                                        flagAway.setEnabled(true);
                                    }
                                });
                            }

                            // Cleared first so repeated refreshes do not pile up copies; setTeam
                            // marks the substitution objects held by the match itself, not copies.
                            allSubstitutions.clear();
                            //merging all substutions
                            for (int j = 0; j < Constants.currentMatch.getLineup().getHome().getSubstitutions().size(); j++) {
                                Constants.currentMatch.getLineup().getHome().getSubstitutions().get(j).setTeam("home");
                                allSubstitutions.add(Constants.currentMatch.getLineup().getHome().getSubstitutions().get(j));
                            }
                            for (int j = 0; j < Constants.currentMatch.getLineup().getAway().getSubstitutions().size(); j++) {
                                Constants.currentMatch.getLineup().getAway().getSubstitutions().get(j).setTeam("away");
                                allSubstitutions.add(Constants.currentMatch.getLineup().getAway().getSubstitutions().get(j));
                            }

                            // Sorts descending by minute, latest first. "67'" becomes 67, and
                            // comparing 67 with 12 returns 12 - 67 = -55, which puts the 67th
                            // minute ahead. A time that does not parse, such as "90+2'", makes
                            // the pair compare as equal, as the events below do.
                            Collections.sort(allSubstitutions, new Comparator<Substitution>() {
                                @Override
                                public int compare(Substitution t1, Substitution t2) {
                                    try {
                                        String time1 = t1.getLineup_time().replace("'", "");
                                        String time2 = t2.getLineup_time().replace("'", "");
                                        int minute1 = Integer.parseInt(time1);
                                        int minute2 = Integer.parseInt(time2);
                                        return minute2 - minute1;
                                    } catch (Exception e) {
                                        return 0;
                                    }
                                }
                            });
                            // The details page's adapter is told to redraw only after the list is
                            // rebuilt and sorted.
                            MatchDetailsFragment.substitutionsRecyclerAdapter.notifyDataSetChanged();

                        }


                        // Runs after the loop so the roster reads the final
                        // Constants.currentMatch.
                        RosterFragment.populateLineUps();
                        // Goals reuse the home and away fault fields to carry the scorers' names,
                        // and the type "card" or "goal" tells the two kinds apart.
                        events.clear();
                        for (int i = 0; i < Constants.currentMatch.getCards().size(); i++) {
                            Events tempEvent = new Events();
                            tempEvent.setTime(Constants.currentMatch.getCards().get(i).getTime());
                            tempEvent.setHomeFault(Constants.currentMatch.getCards().get(i).getHome_fault());
                            tempEvent.setAwayFault(Constants.currentMatch.getCards().get(i).getAway_fault());
                            tempEvent.setType("card");
                            tempEvent.setCardType(Constants.currentMatch.getCards().get(i).getCard());
                            events.add(tempEvent);

                        }

                        for (int i = 0; i < Constants.currentMatch.getGoal_scorer().size(); i++) {
                            Events tempEvent = new Events();
                            tempEvent.setTime(Constants.currentMatch.getGoal_scorer().get(i).getTime());
                            tempEvent.setHomeFault(Constants.currentMatch.getGoal_scorer().get(i).getHome_scorer());
                            tempEvent.setAwayFault(Constants.currentMatch.getGoal_scorer().get(i).getAway_scorer());
                            tempEvent.setType("goal");
                            tempEvent.setScore(Constants.currentMatch.getGoal_scorer().get(i).getScore());
                            events.add(tempEvent);
                        }

                        // Cards and goals end up interleaved by minute, latest first, by the same
                        // rule as the substitutions.
                        Collections.sort(events, new Comparator<Events>() {
                            @Override
                            public int compare(Events t1, Events t2) {
                                try {
                                    String time1 = t1.getTime().replace("'", "");
                                    String time2 = t2.getTime().replace("'", "");
                                    int minute1 = Integer.parseInt(time1);
                                    int minute2 = Integer.parseInt(time2);
                                    return minute2 - minute1;
                                } catch (Exception e) {
                                    return 0;
                                }
                            }
                        });

                        // Repaints the header from the fetched match with the same score and
                        // colour rules as onViewCreated.
                        if (Constants.currentMatch.getMatch_hometeam_score().equals("")) {
                            homeTeamScore.setText("-");
                        } else {
                            homeTeamScore.setText(Constants.currentMatch.getMatch_hometeam_score());


                            try {
                                if (Integer.parseInt(Constants.currentMatch.getMatch_hometeam_score())>Integer.parseInt(Constants.currentMatch.getMatch_awayteam_score())){
                                    homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                                    awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.red));
                                }
                                else
                                {
                                    if (Integer.parseInt(Constants.currentMatch.getMatch_hometeam_score())==Integer.parseInt(Constants.currentMatch.getMatch_awayteam_score())) {
                                        homeTeamScore.setTextColor(Color.BLUE);
                                        awayTeamScore.setTextColor(Color.BLUE);
                                    }
                                    else
                                    {
                                        homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.red));
                                        awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                                    }
                                }


                            } catch (Exception e) {
                                // The inner try stops a second failure while colouring, such as
                                // getActivity() returning null after the fragment is detached,
                                // from escaping the handler.
                                try {
                                    homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                                    awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                                }catch (Exception ex){

                                }

                            }




                        }

                        if (Constants.currentMatch.getMatch_awayteam_score().equals("")) {
                            awayTeamScore.setText("-");
                        } else {
                            awayTeamScore.setText(Constants.currentMatch.getMatch_awayteam_score());
                        }
                        awayTeamName.setText(Constants.currentMatch.getMatch_awayteam_name());

                        // Unlike onViewCreated, this branch reads the kickoff in the "PST" zone
                        // with no two-hour shift. Java maps that ID to Los Angeles time, so a
                        // winter 18:00 shows as 02:00 the next day on a UTC device.
                        if (Constants.currentMatch.getMatch_status() != null && Constants.currentMatch.getMatch_status().equalsIgnoreCase("")) {

                            //if match is not started yet

                            String somedateString = Constants.currentMatch.getMatch_date() + " " + Constants.currentMatch.getMatch_time();

                            SimpleDateFormat dateFormat =
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                            dateFormat.setTimeZone(TimeZone.getTimeZone("PST"));
                            Date date1= null;
                            try {
                                date1 = dateFormat.parse(somedateString);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            dateFormat.setTimeZone(TimeZone.getDefault());
                            String localTime = date1 == null ? somedateString : dateFormat.format(date1);
                            time.setText(localTime);
                        } else {
                            // A started match gets the same penalty, extra-time and colour
                            // handling as in onViewCreated, and the status then becomes the label.
                            if (Constants.currentMatch.getMatch_status() != null && !Constants.currentMatch.getMatch_status().equals("")) {
                                if (!Constants.currentMatch.getMatch_hometeam_penalty_score().equals("") && !Constants.currentMatch.getMatch_awayteam_penalty_score().equals("")) {
                                    homeTeamScore.setText(Constants.currentMatch.getMatch_hometeam_penalty_score());
                                    awayTeamScore.setText(Constants.currentMatch.getMatch_awayteam_penalty_score());
                                    time.setText("Penality Score");

                                } else {
                                    if (!Constants.currentMatch.getMatch_hometeam_extra_score().equals("") && !Constants.currentMatch.getMatch_awayteam_extra_score().equals("")) {
                                        homeTeamScore.setText(Constants.currentMatch.getMatch_hometeam_extra_score());
                                        awayTeamScore.setText(Constants.currentMatch.getMatch_awayteam_extra_score());
                                    }
                                }

                                try {
                                    if (Integer.parseInt(homeTeamScore.getText().toString())>Integer.parseInt(awayTeamScore.getText().toString())){
                                        homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                                        awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.red));
                                    }
                                    else
                                    {
                                        if (Integer.parseInt(homeTeamScore.getText().toString())==Integer.parseInt(awayTeamScore.getText().toString())) {
                                            homeTeamScore.setTextColor(Color.BLUE);
                                            awayTeamScore.setTextColor(Color.BLUE);
                                        }
                                        else
                                        {
                                            homeTeamScore.setTextColor(getActivity().getResources().getColor(R.color.red));
                                            awayTeamScore.setTextColor(getActivity().getResources().getColor(R.color.green));
                                        }
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();

                                }

                            }
                            time.setText(Constants.currentMatch.getMatch_status());
                        }
                        // Lets the details page refresh from the newly stored match.
                        MatchDetailsFragment.upDateDetails();

                        // Only the first coach entry of each side is shown, and a side with no
                        // coach leaves the label as it was.
                        if (Constants.currentMatch.getLineup().getHome().getCoach().size() > 0) {
                            RosterTeamAFragment.coachA.setText(Constants.currentMatch.getLineup().getHome().getCoach().get(0).getLineup_player());
                        }

                        if (Constants.currentMatch.getLineup().getAway().getCoach().size() > 0) {
                            RosterTeamBFragment.coachB.setText(Constants.currentMatch.getLineup().getAway().getCoach().get(0).getLineup_player());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                // On a network or server error the failure is logged, the dialog closed and the
                // server popup shown on MainActivity.activity.
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.e("** ERROR **", "Error: " + error.getMessage());
                    pDialog.dismiss();
                    Constants.showPopupServer(MainActivity.activity);
                }
            }) {

                // Returns no parameters; everything the request needs is already in the query
                // string.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    return params;
                }

            };
            // Each attempt waits 10,000 ms, with Volley's default retry count and backoff
            // multiplier.
            strReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Caching is off, so every refresh goes to the network instead of replaying an earlier
            // body.
            strReq.setShouldCache(false);

            // Sent through the app-wide request queue under the tag "LOGIN".
            AppController.getInstance().addToRequestQueue(strReq, "LOGIN");
        } else {
            MainActivity.activity.showPopupInternet();
        }
    }


    /**
     * Serves the three pages at fixed positions; with the pager's offscreen limit of 2, none of
     * them is torn down while the pager lives.
     */
    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on each call: 0 is details, 1 is highlights and any other
            // position is the roster.
            return position == 0 ? new MatchDetailsFragment() : position == 1 ? new MatchCommentsFragment() : new RosterFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles match the tab texts added in onCreateView.
            return position == 0 ? "Details" : position == 1 ? "Highlights" : "Roster";
        }

        /**
         * Adds nothing to the base behaviour; the base class saves the page's state and removes
         * it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

    }

    /**
     * Runs on every view creation, so each visit to this screen requests a new interstitial.
     */
    void loadAdd() {
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is set right after loadAd, and onAdLoaded shows the ad as soon as it
        // arrives; every other callback is left empty.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Guards against showing an ad that has not finished loading.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }



    /**
     * Posts a repeating refresh that first fires one delay after resuming.
     */
    @Override
    public void onResume() {

        //start handler as activity become visible

        h.postDelayed(runnable = new Runnable() {
            public void run() {

                // Polling follows the refresh button's rule, skipping an empty status or one
                // containing "fb", but it keeps rescheduling either way.
                if (!Constants.currentMatch.getMatch_status().equals("") && !Constants.currentMatch.getMatch_status().toLowerCase().contains("fb")){
                    getSpecificMatchDetails();

                    }
                // Re-posting itself makes the task repeat every 180 s until onPause removes it.
                h.postDelayed(runnable, delay);
            }
        }, delay);

        super.onResume();
    }

    /**
     * Stops the polling and pauses the shared YouTube player whenever the screen is no longer in
     * front.
     */
    @Override
    public void onPause() {
        h.removeCallbacks(runnable); //stop handler when activity not visible
        super.onPause();
        if(Constants.ytPlayer!=null){
            Constants.ytPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Releases the shared player and sets it to null, so code checking Constants.ytPlayer sees
     * that no player exists.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        if(Constants.ytPlayer!=null){
            Constants.ytPlayer.release();
            Constants.ytPlayer=null;
        }
    }



}
