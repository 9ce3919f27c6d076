/*
 * Gathers app-wide constants and mutable static state. The first final strings are a base request
 * address and query fragments that are appended to it, for example path, then GetEvents, then From
 * followed by a date value. The other final strings are names passed along with fragments to
 * MainActivity.openFragment. The non-final static fields hold the current match, the video player
 * and flags that screens set and read to share state. showPopupServer shows a small blocking
 * message dialog.
 */
package materialtest.example.shahzaib.footballapp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.MatchDetails;

public class Constants {
    public static final String path="https://apifootball.com/api/?APIkey=YOUR_API_KEY";
    public static final String GetEvents="&action=get_events";
    public static final String GetCountries="&action=get_countries";
    public static final String GetMatchID="&match_id=";
    public static final String GetStandings="&action=get_standings";
    public static final String CountryID="&country_id=";
    public static final String LeagueId="&league_id=";
    public static final String From="&from=";
    public static final String To="&to=";
    /**
     * Set by LeagueMatchesRecyclerAdapter just before it opens the summary screen; it stays null
     * until a match is tapped.
     */
    public static MatchDetails currentMatch;
    public static YouTubePlayer ytPlayer;
    public static String leagueIdA;
    public static boolean homeFormation=false;
    public static String leagueIdB;
    public static String leagueIdC;
    public static String leagueIdD;
    public static String leagueIdE;
    public static String leagueIdF;
    public static String leagueIdG;
    public static String leagueIdH;
    public static String wcid;
    public static final String home="LiveScoreFragment";
    public static final String groupSatnding="GroupStandingsFragment";
    public static final String stats="StatsFragment";
    public static final String summary="SummaryFragment";
    public static final String allGroups="StandingsFragment";
    public static boolean fromSummaryFragment=false;
    public static boolean firstTime;
    public static boolean fromVideoView=false;
    /**
     * Builds an untitled dialog with a transparent window background; because it is not
     * cancelable, the back key does not close it and only the OK text view dismisses it.
     */
    public static void showPopupServer(final Activity activity) {
        try {
            final Dialog dialog_first = new Dialog(activity);
            dialog_first.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_first.setContentView(R.layout.popup_server);
            dialog_first.setCancelable(false);
            dialog_first.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView btn_ok = (TextView) dialog_first.findViewById(R.id.tv_ok);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_first.dismiss();
                }
            });
            dialog_first.show();
        }
        catch (Exception e)
        {
            // Any exception while building or showing the dialog is logged rather than thrown, so
            // the caller never sees a failure.
            Log.e("Activity Finished:",e.toString());
        }
    }

}
