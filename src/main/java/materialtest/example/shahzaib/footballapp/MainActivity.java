/*
 * Hosts the app's single screen: a fragment container that starts on a splash fragment, a banner
 * ad, an interstitial ad, and a chain of Volley requests that loads football data. getCountries
 * resolves the id of the country entry named countryName. getEvents then fetches the matches for
 * that id between startDate and endDate and records each group's league id. getStandings fetches
 * the eight group tables and then shows or refreshes LiveScoreFragment. When ConnectivityReciever
 * reports no connection, each step reads data stored through PrefUtils instead, and the public
 * static fields set in onCreate let openFragment and other code reach the container, fragment
 * manager and dialog without an instance.
 */
package materialtest.example.shahzaib.footballapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import materialtest.example.shahzaib.footballapp.APIClasses.Country;
import materialtest.example.shahzaib.footballapp.APIClasses.LeagueStandings;
import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.MatchDetails;
import materialtest.example.shahzaib.footballapp.Fragments.Home.LiveScoreFragment;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.MatchSummaryFragment;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.StatisticsFragment;
import materialtest.example.shahzaib.footballapp.Fragments.PointsTable.AllStandingsFragment;
import materialtest.example.shahzaib.footballapp.Fragments.PointsTable.PointsTableFragment;
import materialtest.example.shahzaib.footballapp.Fragments.SplashFragment;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.Dates;
import materialtest.example.shahzaib.footballapp.service.DistanceService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every screen is a fragment swapped into the one FrameLayout; fetched data lives in this
 * instance's lists, and shared view references live in static fields.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These static references are assigned in onCreate, so they stay null until the first onCreate
     * runs and are reassigned by every new instance, for example after a rotation.
     */
    public static FrameLayout container;
    public static FragmentManager fragmentManager;
    /**
     * Set to the current instance in onCreate; the request error handlers pass it as the context
     * for the server popup.
     */
    public static MainActivity activity;
    public static Toolbar toolbar;
    /**
     * Every failure path of the request chain dismisses this dialog, and so does getStandings once
     * its requests are queued.
     */
    public static TransparentDialoge progressDialog;
    public static ArrayList<LeagueStandings> standings = new ArrayList<>();
    /**
     * Filled by setFlags with country name and drawable pairs in a fixed order.
     */
    public static ArrayList<Flags> flags = new ArrayList<>();
    /**
     * Built by generateDates, which clears the list first so that repeated calls keep 32 entries.
     */
    public static ArrayList<Dates> dates = new ArrayList<>();
    public static String tag;
    public DrawerLayout drawer = null;
    /**
     * Id of the country entry whose name equals countryName; set in getCountries and placed in the
     * events URL by getEvents.
     */
    public String wcId;
    /**
     * startDate and endDate are assigned only in generateDates and bound the events query, so
     * generateDates must run before getEvents.
     */
    public String startDate;
    public String endDate;
    public ArrayList<Country> countries;
    public  AdView mAdView;
    /**
     * Filled by getEvents with one MatchDetails per element of the events array, then saved as
     * JSON through PrefUtils.
     */
    public ArrayList<MatchDetails> matchDetails = new ArrayList<>();
    public ArrayList<MatchDetails> selectedDateLiveMatches = new ArrayList<>();
    public ArrayList<MatchDetails> selectedDateOtherMatches = new ArrayList<>();
    /**
     * One list per group, filled by getStandings: each standings row goes to the list whose
     * Constants league id equals the row's league_id.
     */
    public ArrayList<LeagueStandings> groupAStandings = new ArrayList<>();
    public ArrayList<LeagueStandings> groupBStandings = new ArrayList<>();
    public ArrayList<LeagueStandings> groupCStandings = new ArrayList<>();
    public ArrayList<LeagueStandings> groupDStandings = new ArrayList<>();
    public ArrayList<LeagueStandings> groupEStandings = new ArrayList<>();
    public ArrayList<LeagueStandings> groupFStandings = new ArrayList<>();
    public ArrayList<LeagueStandings> groupGStandings = new ArrayList<>();
    public ArrayList<LeagueStandings> groupHStandings = new ArrayList<>();
    /**
     * Created in onCreate, but an ad is requested only when loadAdd is called.
     */
    InterstitialAd mInterstitialAd;
    PrefUtils prefUtils;
    /**
     * Matched exactly against country_name in the countries response to pick wcId.
     */
    public String countryName = "World Cup 2018";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initializes the ads SDK with the app id from resources before the banner request below.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        mAdView = findViewById(R.id.adView);
        drawer = findViewById(R.id.drawer_layout);
        container = (FrameLayout) findViewById(R.id.fragment_container);
        toolbar = findViewById(R.id.toolbar);
        // A new dialog per activity instance; the static field always points at the latest one.
        progressDialog = new TransparentDialoge(this, R.drawable.wcball_small);
        prefUtils =new PrefUtils(MainActivity.this);
        // The banner starts hidden, although an ad is still requested for it below.
        mAdView.setVisibility(AdView.GONE);

        // Stored statically so that openFragment can replace fragments without an activity
        // reference.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction splashTransaction = fragmentManager.beginTransaction();
        splashTransaction.replace(container.getId(), new SplashFragment(), "SPLASH");
        // commitNowAllowingStateLoss runs synchronously, so the splash fragment is attached under
        // tag SPLASH before onCreate continues; showPopupInternet later finds it by that tag.
        splashTransaction.commitNowAllowingStateLoss();

        activity = MainActivity.this;

        // The ad unit id comes from resources; nothing is loaded until loadAdd.
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The toolbar becomes the action bar and gets its color and title only when the layout
        // provides one.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_color));
            toolbar.setTitle(R.string.app_name);
        }
        // flags is static, so it is emptied before each onCreate adds its 32 entries.
        flags.clear();
        setFlags();

        // Built once and captured by the listener below, so the reload in onAdClosed reuses the
        // same request, including its registered test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("1BCAAD44273FFCE59ED6ECC0F84C0117")
                .build();
        mAdView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {

                // Requests a new banner each time the previous one is closed.
                mAdView.loadAd(adRequest);

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
        mAdView.loadAd(adRequest);
        // Start the background service only when a network is available.
        if (isNetworkAvailable()){
            startService(new Intent(this, DistanceService.class));
        }

    }


    /**
     * Replaces whatever is in the container with fragobj under the given tag. onBackPressed and
     * getStandings find screens by these tag strings, so callers must reuse the exact names, for
     * example LiveScoreFragment. The commit is asynchronous and allows state loss, so it does not
     * throw when a network callback arrives after the activity state was saved. It needs onCreate
     * to have set fragmentManager and container.
     */
    public static void openFragment(Fragment fragobj, String tag) {
        FragmentTransaction openFragment = fragmentManager.beginTransaction();
        openFragment.replace(MainActivity.container.getId(), fragobj, tag);
        openFragment.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Each lookup returns null unless a fragment with exactly that tag is attached; the checks
        // below also require it to be visible.
        LiveScoreFragment liveScoreFragment = (LiveScoreFragment) getSupportFragmentManager().findFragmentByTag("LiveScoreFragment");
        AllStandingsFragment allStandingsFragment = (AllStandingsFragment) getSupportFragmentManager().findFragmentByTag("StandingsFragment");
        PointsTableFragment groupStandingsFragment = (PointsTableFragment) getSupportFragmentManager().findFragmentByTag("GroupStandingsFragment");
        MatchSummaryFragment summaryFragment = (MatchSummaryFragment) getSupportFragmentManager().findFragmentByTag("SummaryFragment");
        StatisticsFragment statisticsFragment = (StatisticsFragment) getSupportFragmentManager().findFragmentByTag("StatsFragment");

        // Full-screen video takes priority: back leaves full screen instead of changing screens.
        // If the player was already released, the exception is only logged.
        if (Constants.fromVideoView == true) {
            try {
                Constants.ytPlayer.setFullscreen(false);
            } catch (Exception e) {
                Log.e("PlayerAlreadyReleased", e.toString());
            }
        } else if (liveScoreFragment != null && liveScoreFragment.isAdded() && liveScoreFragment.isVisible()) {
            super.onBackPressed();
        } else if (allStandingsFragment != null && allStandingsFragment.isAdded() && allStandingsFragment.isVisible()) {
            // The flag records that standings were opened from a match summary. It is reset before
            // returning, so the next back press from standings goes to live scores.
            if (Constants.fromSummaryFragment == true) {
                Constants.fromSummaryFragment = false;
                MainActivity.openFragment(new MatchSummaryFragment(), "SummaryFragment");
            } else {
                MainActivity.openFragment(new LiveScoreFragment(), "LiveScoreFragment");
            }
        } else if (groupStandingsFragment != null && groupStandingsFragment.isAdded() && groupStandingsFragment.isVisible()) {
            // A single group's table returns to the all-groups list; the StandingsFragment tag
            // lets the branch above match on the next back press.
            MainActivity.openFragment(new AllStandingsFragment(), "StandingsFragment");

        } else if (summaryFragment != null && summaryFragment.isAdded() && summaryFragment.isVisible()) {
            MainActivity.openFragment(new LiveScoreFragment(), "LiveScoreFragment");

        } else if (statisticsFragment != null && statisticsFragment.isAdded() && statisticsFragment.isVisible()) {
            // Statistics goes back to the summary, which in turn goes back to live scores; when no
            // branch matches, for example while the splash screen shows, the back press does
            // nothing.
            MainActivity.openFragment(new MatchSummaryFragment(), "SummaryFragment");
        }
    }

    /**
     * First step of the load chain: fetches the country list, resolves wcId and continues with
     * getEvents. The chain ends early only on a parse or server error, which closes the progress
     * dialog and shows a server popup.
     */
    public void getCountries() {
        // Replaced on each call; the response handler adds to whatever list this field holds when
        // the response arrives.
        countries = new ArrayList<>();

        // The network path and the offline path are chosen by ConnectivityReciever here, while
        // onCreate uses isNetworkAvailable only for the service.
        if (ConnectivityReciever.isConnected()) {

            String url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_countries";
            StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String s) {
                            Log.e("** RESPONSE **", s);
                            JSONArray array = null;
                            try {
                                array = new JSONArray(s);

                                // Each element needs the string fields country_id and
                                // country_name; a missing key throws JSONException and leads to
                                // the server-error popup.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    Country c = new Country();
                                    c.setCountry_id(object.getString("country_id"));
                                    c.setCountry_name(object.getString("country_name"));
                                    countries.add(c);
                                }
                                // Scans every country without stopping, so if several entries
                                // share countryName the last one wins; with no match, wcId and
                                // Constants.wcid keep their earlier values.
                                for (int i = 0; i < countries.size(); i++) {
                                    if (countryName.equals(countries.get(i).getCountry_name())) {
                                        wcId = countries.get(i).getCountry_id();
                                        Constants.wcid = wcId;
                                    }
                                }
                                // getEvents is only reached after a successful parse. On a
                                // JSONException the chain stops here, as on a server error.
                                getEvents();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Dismissed here because the chain stops and no later step would
                                // close the dialog.
                                progressDialog.dismiss();
                                Constants.showPopupServer(MainActivity.activity);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.e("** ERROR **", "Error: " + error.getMessage());
                    progressDialog.dismiss();
                    Constants.showPopupServer(MainActivity.activity);

                }
            }) {

                // Returns an empty map, so the POST body has no form fields; the action and other
                // parameters travel in the URL query string.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    return params;
                }
            };

            // 10,000 ms socket timeout per attempt, with Volley's default retry count and backoff
            // multiplier; caching is off, so every call reaches the server.
            int socketTimeout = 10000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            jsonObjectRequest.setShouldCache(false);

            // Queued on the shared AppController queue under tag LOGIN. Volley calls the listeners
            // later on the main thread, after this method has returned.
            AppController.getInstance().addToRequestQueue(jsonObjectRequest, "LOGIN");
        } else {
            // Offline: the popup appears and the chain still continues. If the device is still
            // disconnected, getEvents and getStandings take their stored-data branches and the
            // live score screen opens.
            showPopupInternet();
            getEvents();
        }
    }

    /**
     * Builds 32 consecutive days, each holding the day of month, the short weekday name and the
     * yyyy-MM-dd date, with weekday names in the device's default locale.
     */
    public void generateDates() {
        dates.clear();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE");
        // Only date parts are formatted below, so the current time of day that Calendar keeps
        // after set has no effect.
        Calendar cal = Calendar.getInstance();
        startDate = "2018-06-14"; // Static start date.
        endDate = "2018-07-15"; // Static end date.
        cal.set(2018, Calendar.JUNE, 13); // The loop adds a day first, so the list starts on 14 June.

        // 32 iterations cover 14 June to 15 July inclusive: 17 days in June plus 15 in July. At
        // i=31 the calendar reaches 15 July, the same day as endDate.
        for (int i = 0; i < 32; i++) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
            String dayOfTheWeek = simpleDateformat.format(cal.getTime());
            String dd = new SimpleDateFormat("dd").format(cal.getTime());
            String fullDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            dates.add(new Dates(dd, dayOfTheWeek, fullDate));
        }
    }

    // Get match details
    public void getEvents() {
        // The existing list is cleared rather than replaced, so holders of this reference see the
        // refill. It stays empty until the response arrives.
        if (matchDetails != null) {
            matchDetails.clear();
        } else {
            matchDetails = new ArrayList<>();
        }
        if (ConnectivityReciever.isConnected()) {
            // Needs wcId from getCountries and the range from generateDates; string concatenation
            // would otherwise put the text null into the query.
            String url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_events&country_id=" + wcId + "&from=" + startDate + "&to=" + endDate;
            StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("** RESPONSE **", response);
                    try {
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject mainObject = array.getJSONObject(i);
                            // Gson maps JSON keys to MatchDetails fields by name and ignores keys
                            // that have no matching field.
                            MatchDetails match = new Gson().fromJson(mainObject.toString(), MatchDetails.class);

                            matchDetails.add(match);

                        }

                        Gson gson = new Gson();
                        String json = gson.toJson(matchDetails);
                        // The full list is saved as JSON so that the offline branch can work from
                        // it later.
                        PrefUtils.putMatchDetails(json);
                        for (int i = 0; i < matchDetails.size(); i++) {
                            // League names carry a leading space, for example " Group A", and must
                            // match exactly; any other name is skipped. Each match of a group
                            // overwrites the field, so the last such match sets the league id.
                            if (matchDetails.get(i).getLeague_name().equals(" Group A")) {
                                Constants.leagueIdA = matchDetails.get(i).getLeague_id();
                            } else if (matchDetails.get(i).getLeague_name().equals(" Group B")) {
                                Constants.leagueIdB = matchDetails.get(i).getLeague_id();
                            } else if (matchDetails.get(i).getLeague_name().equals(" Group C")) {
                                Constants.leagueIdC = matchDetails.get(i).getLeague_id();
                            } else if (matchDetails.get(i).getLeague_name().equals(" Group D")) {
                                Constants.leagueIdD = matchDetails.get(i).getLeague_id();
                            } else if (matchDetails.get(i).getLeague_name().equals(" Group E")) {
                                Constants.leagueIdE = matchDetails.get(i).getLeague_id();
                            } else if (matchDetails.get(i).getLeague_name().equals(" Group F")) {
                                Constants.leagueIdF = matchDetails.get(i).getLeague_id();
                            } else if (matchDetails.get(i).getLeague_name().equals(" Group G")) {
                                Constants.leagueIdG = matchDetails.get(i).getLeague_id();
                            } else if (matchDetails.get(i).getLeague_name().equals(" Group H")) {
                                Constants.leagueIdH = matchDetails.get(i).getLeague_id();
                            }
                        }
                        // Standings are requested only after the group league ids are set, because
                        // getStandings builds its URLs from them.
                        getStandings();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Constants.showPopupServer(MainActivity.activity);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.e("** ERROR **", "Error: " + error.getMessage());
                    progressDialog.dismiss();
                    Constants.showPopupServer(MainActivity.activity);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    return params;
                }
            };

            int socketTimeout = 10000;
            com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            jsonObjectRequest.setShouldCache(false);

            AppController.getInstance().addToRequestQueue(jsonObjectRequest, "LOGIN");
        } else {
            // Offline: match details are read back through PrefUtils and the chain moves on to
            // getStandings, whose offline branch opens the live score screen.
            PrefUtils.getMatchDetails();
            getStandings();
        }
    }

    // Get Standings For the API
    public void getStandings() {
        // All eight group lists are emptied before any request goes out, so they stay empty until
        // responses arrive.
        groupAStandings.clear();
        groupBStandings.clear();
        groupCStandings.clear();
        groupDStandings.clear();
        groupEStandings.clear();
        groupFStandings.clear();
        groupGStandings.clear();
        groupHStandings.clear();
        if (ConnectivityReciever.isConnected()) {
            // i runs from 1 to 8, one request per group A to H, each built from that group's
            // league id in Constants. The eight requests are independent and may finish in any
            // order.
            for (int i = 1; i < 9; i++) {
                String url = null;
                if (i == 1) {
                    url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_standings&league_id=" + Constants.leagueIdA;
                } else if (i == 2) {
                    url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_standings&league_id=" + Constants.leagueIdB;
                } else if (i == 3) {
                    url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_standings&league_id=" + Constants.leagueIdC;
                } else if (i == 4) {
                    url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_standings&league_id=" + Constants.leagueIdD;
                } else if (i == 5) {
                    url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_standings&league_id=" + Constants.leagueIdE;
                } else if (i == 6) {
                    url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_standings&league_id=" + Constants.leagueIdF;
                } else if (i == 7) {
                    url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_standings&league_id=" + Constants.leagueIdG;
                } else if (i == 8) {
                    url = "https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_standings&league_id=" + Constants.leagueIdH;
                }
                // The listener does not know which group it was sent for. It routes rows by their
                // own league_id, so each response lands in the right list whatever the arrival
                // order.
                StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("** RESPONSE **", response);
                        try {
                            JSONArray array = new JSONArray(response);
                            // This i belongs to onResponse and is separate from the loop counter
                            // above.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                LeagueStandings standings = new Gson().fromJson(object.toString(), LeagueStandings.class);

                                // A row whose league_id matches none of the eight ids is dropped.
                                if (standings.getLeague_id().equals(Constants.leagueIdA)) {
                                    groupAStandings.add(standings);
                                } else if (standings.getLeague_id().equals(Constants.leagueIdB)) {
                                    groupBStandings.add(standings);
                                } else if (standings.getLeague_id().equals(Constants.leagueIdC)) {
                                    groupCStandings.add(standings);
                                } else if (standings.getLeague_id().equals(Constants.leagueIdD)) {
                                    groupDStandings.add(standings);
                                } else if (standings.getLeague_id().equals(Constants.leagueIdE)) {
                                    groupEStandings.add(standings);
                                } else if (standings.getLeague_id().equals(Constants.leagueIdF)) {
                                    groupFStandings.add(standings);
                                } else if (standings.getLeague_id().equals(Constants.leagueIdG)) {
                                    groupGStandings.add(standings);
                                } else if (standings.getLeague_id().equals(Constants.leagueIdH)) {
                                    groupHStandings.add(standings);
                                }
                            }

                            Gson gsonA = new Gson();
                            String groupADetails = gsonA.toJson(groupAStandings);
                            Gson gsonH = new Gson();
                            String groupHDetails = gsonH.toJson(groupHStandings);
                            Gson gsonG = new Gson();
                            String groupGDetails = gsonG.toJson(groupGStandings);
                            Gson gsonF = new Gson();
                            String groupFDetails = gsonF.toJson(groupFStandings);
                            Gson gsonE = new Gson();
                            String groupEDetails = gsonE.toJson(groupEStandings);
                            Gson gsonD = new Gson();
                            String groupDDetails = gsonD.toJson(groupDStandings);
                            Gson gsonC = new Gson();
                            String groupCDetails = gsonC.toJson(groupCStandings);
                            Gson gsonB = new Gson();
                            String groupBDetails = gsonB.toJson(groupBStandings);
                            // Every response serializes all eight lists again. Each stored
                            // snapshot therefore holds every group received so far, and the last
                            // response to arrive stores the complete set. Volley delivers
                            // responses on the main thread, so these lists are never changed
                            // concurrently.
                            PrefUtils.putStandings(groupADetails, groupBDetails, groupCDetails, groupDDetails, groupEDetails, groupFDetails, groupGDetails, groupHDetails);
                        } catch (JSONException e) {
                            // A parse failure here is only logged; the other groups still load,
                            // and the dialog was already dismissed after queuing.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("** ERROR **", "Error: " + error.getMessage());
                        // Each failed group request dismisses the dialog and shows the server
                        // popup on its own.
                        progressDialog.dismiss();
                        Constants.showPopupServer(MainActivity.activity);
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();

                        return params;
                    }
                };

                int socketTimeout = 10000;
                com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                jsonObjectRequest.setRetryPolicy(policy);
                jsonObjectRequest.setShouldCache(false);

                AppController.getInstance().addToRequestQueue(jsonObjectRequest, "LOGIN");
            }
            // Runs right after the eight requests are queued, before any response arrives. The
            // dialog closes and the live score screen is refreshed or opened while the group lists
            // may still be empty.
            progressDialog.dismiss();
            LiveScoreFragment fragmentLiveOnly = (LiveScoreFragment) getSupportFragmentManager().findFragmentByTag("LiveScoreFragment"); // Pass Tag Name here
            // A visible live score screen refreshes in place through updateList; otherwise a new
            // one replaces the container content.
            if (fragmentLiveOnly != null && fragmentLiveOnly.isAdded() && fragmentLiveOnly.isVisible()) {
                fragmentLiveOnly.updateList();
            } else {
                openFragment(new LiveScoreFragment(), "LiveScoreFragment");
            }

        } else {
            // Offline: standings are read back through PrefUtils, then the same show-or-refresh
            // step follows.
            PrefUtils.getStandings();
            LiveScoreFragment fragmentLiveOnly = (LiveScoreFragment) getSupportFragmentManager().findFragmentByTag("LiveScoreFragment"); // Pass Tag Name here
            if (fragmentLiveOnly != null && fragmentLiveOnly.isAdded() && fragmentLiveOnly.isVisible()) {
                fragmentLiveOnly.updateList();
            } else {
                openFragment(new LiveScoreFragment(), "LiveScoreFragment");
            }
        }
    }

    /**
     * Each index from 0 to 31 matches exactly one branch, so the list position equals the index:
     * flags.get(0) is Egypt and flags.get(31) is Senegal. The method never clears the list, so
     * calling it twice doubles the entries.
     */
    public void setFlags() {

        for (int i = 0; i < 32; i++) {
            if (i == 0) {
                Flags flag = new Flags();
                flag.setCountryName("Egypt");
                flag.setFlagId(R.drawable.egy);
                flags.add(flag);
            }
            if (i == 1) {
                Flags flag = new Flags();
                flag.setCountryName("Russia");
                flag.setFlagId(R.drawable.rus);
                flags.add(flag);
            }
            if (i == 2) {
                Flags flag = new Flags();
                flag.setCountryName("Saudi Arabia");
                flag.setFlagId(R.drawable.ksa);
                flags.add(flag);
            }
            if (i == 3) {
                Flags flag = new Flags();
                flag.setCountryName("Uruguay");
                flag.setFlagId(R.drawable.uru);
                flags.add(flag);
            }
            if (i == 4) {
                Flags flag = new Flags();
                flag.setCountryName("Iran");
                flag.setFlagId(R.drawable.irn);
                flags.add(flag);
            }
            if (i == 5) {
                Flags flag = new Flags();
                flag.setCountryName("Morocco");
                flag.setFlagId(R.drawable.mar);
                flags.add(flag);
            }
            if (i == 6) {
                Flags flag = new Flags();
                flag.setCountryName("Portugal");
                flag.setFlagId(R.drawable.por);
                flags.add(flag);
            }
            if (i == 7) {
                Flags flag = new Flags();
                flag.setCountryName("Spain");
                flag.setFlagId(R.drawable.esp);
                flags.add(flag);
            }
            if (i == 8) {
                Flags flag = new Flags();
                flag.setCountryName("Australia");
                flag.setFlagId(R.drawable.aus);
                flags.add(flag);
            }
            if (i == 9) {
                Flags flag = new Flags();
                flag.setCountryName("Denmark");
                flag.setFlagId(R.drawable.den);
                flags.add(flag);
            }
            if (i == 10) {
                Flags flag = new Flags();
                flag.setCountryName("France");
                flag.setFlagId(R.drawable.fra);
                flags.add(flag);
            }
            if (i == 11) {
                Flags flag = new Flags();
                flag.setCountryName("Peru");
                flag.setFlagId(R.drawable.per);
                flags.add(flag);
            }
            if (i == 12) {
                Flags flag = new Flags();
                flag.setCountryName("Iceland");
                flag.setFlagId(R.drawable.isl);
                flags.add(flag);
            }
            if (i == 13) {
                Flags flag = new Flags();
                flag.setCountryName("Nigeria");
                flag.setFlagId(R.drawable.nga);
                flags.add(flag);
            }
            if (i == 14) {
                Flags flag = new Flags();
                flag.setCountryName("Argentina");
                flag.setFlagId(R.drawable.arg);
                flags.add(flag);
            }
            if (i == 15) {
                Flags flag = new Flags();
                flag.setCountryName("Croatia");
                flag.setFlagId(R.drawable.cro);
                flags.add(flag);
            }
            if (i == 16) {
                Flags flag = new Flags();
                flag.setCountryName("Brazil");
                flag.setFlagId(R.drawable.bra);
                flags.add(flag);
            }
            if (i == 17) {
                Flags flag = new Flags();
                flag.setCountryName("Serbia");
                flag.setFlagId(R.drawable.srb);
                flags.add(flag);
            }
            if (i == 18) {
                Flags flag = new Flags();
                flag.setCountryName("Switzerland");
                flag.setFlagId(R.drawable.sui);
                flags.add(flag);
            }
            if (i == 19) {
                Flags flag = new Flags();
                flag.setCountryName("Costa Rica");
                flag.setFlagId(R.drawable.crc);
                flags.add(flag);
            }
            if (i == 20) {
                Flags flag = new Flags();
                flag.setCountryName("Germany");
                flag.setFlagId(R.drawable.ger);
                flags.add(flag);
            }
            if (i == 21) {
                Flags flag = new Flags();
                flag.setCountryName("Mexico");
                flag.setFlagId(R.drawable.mex);
                flags.add(flag);
            }
            if (i == 22) {
                Flags flag = new Flags();
                flag.setCountryName("South Korea");
                flag.setFlagId(R.drawable.kor);
                flags.add(flag);
            }
            if (i == 23) {
                Flags flag = new Flags();
                flag.setCountryName("Sweden");
                flag.setFlagId(R.drawable.swe);
                flags.add(flag);
            }
            if (i == 24) {
                Flags flag = new Flags();
                flag.setCountryName("Panama");
                flag.setFlagId(R.drawable.pan);
                flags.add(flag);
            }
            if (i == 25) {
                Flags flag = new Flags();
                flag.setCountryName("Tunisia");
                flag.setFlagId(R.drawable.tun);
                flags.add(flag);
            }
            if (i == 26) {
                Flags flag = new Flags();
                flag.setCountryName("Belgium");
                flag.setFlagId(R.drawable.bel);
                flags.add(flag);
            }
            if (i == 27) {
                Flags flag = new Flags();
                flag.setCountryName("England");
                flag.setFlagId(R.drawable.eng);
                flags.add(flag);
            }
            if (i == 28) {
                Flags flag = new Flags();
                flag.setCountryName("Colombia");
                flag.setFlagId(R.drawable.col);
                flags.add(flag);
            }
            if (i == 29) {
                Flags flag = new Flags();
                flag.setCountryName("Japan");
                flag.setFlagId(R.drawable.jpn);
                flags.add(flag);
            }
            if (i == 30) {
                Flags flag = new Flags();
                flag.setCountryName("Poland");
                flag.setFlagId(R.drawable.pol);
                flags.add(flag);
            }
            if (i == 31) {
                Flags flag = new Flags();
                flag.setCountryName("Senegal");
                flag.setFlagId(R.drawable.sen);
                flags.add(flag);
            }

        }
    }

    /**
     * Each call sends a new interstitial request and installs a listener that shows the ad once it
     * has loaded.
     */
    public void loadAdd()
    {
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener()
        {
            public void onAdLoaded()
            {
                // Shows the ad as soon as it finishes loading; a failed load does nothing, so no
                // ad appears.
                showInterstitial();
            }


            public void onAdFailedToLoad(int errorCode)
            {

            }

            public void onAdOpened()
            {

            }

            public void onAdClosed()
            {

            }

            public void onAdLeftApplication()
            {

            }
        });

    }
    private void showInterstitial() {
        // isLoaded prevents calling show before an ad is ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Shown by getCountries when no connection is reported. setCancelable(false) blocks back and
     * outside touches, so the OK button is the only way to close it.
     */
    public void showPopupInternet() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_internet);
        dialog.setCancelable(false);
        // The transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK replaces the splash screen with a fresh SplashFragment, but only while a
                // splash fragment is still attached; if another screen has replaced it, only the
                // dialog closes.
                SplashFragment splashFragment = (SplashFragment) fragmentManager.findFragmentByTag("SPLASH"); // Pass Tag Name here
                if (splashFragment != null && splashFragment.isAdded()) {
                    FragmentTransaction splashTransaction = fragmentManager.beginTransaction();
                    splashTransaction.replace(container.getId(), new SplashFragment(), "SPLASH");
                    splashTransaction.commitNowAllowingStateLoss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Used here only to decide whether onCreate starts DistanceService.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
