/*
 * Wraps one private SharedPreferences file, kept in a static field, with static helpers that save
 * and read strings and booleans and that save and restore JSON snapshots of the match list and
 * eight group standings. A PrefUtils must be constructed before any static helper runs, since
 * every helper goes through the static preferences field. Restores parse the JSON with Gson and
 * replace the matching lists on MainActivity.activity, so that activity must exist as well. Writes
 * use apply and reach disk asynchronously, while clearPreferences uses commit and waits for the
 * write.
 */
package materialtest.example.shahzaib.footballapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import materialtest.example.shahzaib.footballapp.APIClasses.LeagueStandings;
import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.MatchDetails;

public class PrefUtils {
    /**
     * Null until the first constructor call, so a static helper called earlier throws
     * NullPointerException.
     */
    public static SharedPreferences preferences;
    Context context;
    public static final String mc_type = "mc_type";
    public static final String mc_userid = "mc_userId";
    public static final String ISLOGGEDIN = "isloggedin";
    public static final String appToken = "app_token";
    public static final String userName = "user_name";
    public static final String MY_PREFS_NAME = "ACCOUNTHOLDER";
    public static final String match_details = "match_details";
    public static final String specific_match_details = "specific_match_details";

    public static final String groupSA = "group_a";
    public static final String groupSB = "group_b";
    public static final String groupSC = "group_c";
    public static final String groupSD = "group_d";
    public static final String groupSE = "group_e";
    public static final String groupSF = "group_f";
    public static final String groupSG = "group_g";
    public static final String groupSH = "group_h";

    public PrefUtils(Context context) {
        this.context = context;
        // Each new instance reassigns the shared static field.
        preferences = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String str, String value) {
        // apply updates the in-memory values at once, so a following getString in the same process
        // already sees the new value even before the disk write finishes.
        preferences.edit().putString(str, value).apply();
    }

    public static String getString(String str, String def) {
        return preferences.getString(str, def);
    }
    /**
     * The try swallows any exception, for example from a null preferences field, so a failed save
     * is silently dropped.
     */
    public static void putMatchDetails(String json) {
        try {
            putString(match_details,json);

        } catch (Exception e) {
        }
    }
    public static void putSpecificMatchDetails(String json) {
        try {
            putString(specific_match_details,json);

        } catch (Exception e) {
        }
    }
    /**
     * Each group is written by its own apply call, so a failure partway through leaves the earlier
     * groups saved and the later ones not.
     */
    public static void putStandings(String groupA,String groupB,String groupC,String groupD,String groupE,String groupF,String groupG,String groupH) {
        try {
            putString(groupSA,groupA);
            putString(groupSB,groupB);
            putString(groupSC,groupC);
            putString(groupSD,groupD);
            putString(groupSE,groupE);
            putString(groupSF,groupF);
            putString(groupSG,groupG);
            putString(groupSH,groupH);
        } catch (Exception e) {
        }
    }
    /**
     * Restores the eight group tables into MainActivity.activity. When a key was never stored, the
     * default "[]" makes Gson return an empty list, so that group's table shows no rows.
     */
    public static void getStandings() {
        Gson gsonA = new Gson();
        String jsonA = getString(groupSA, "[]");
        Type typeA = new TypeToken<List<LeagueStandings>>() {}.getType();
        // The JSON must be an array of objects that fit LeagueStandings; malformed JSON makes Gson
        // throw, and nothing here catches it.
        ArrayList<LeagueStandings> standingsA  = gsonA.fromJson(jsonA, typeA);

        // The old list is emptied before the field is pointed at the new one, so any adapter still
        // holding the old list sees it as empty.
        MainActivity.activity.groupAStandings.clear();
        MainActivity.activity.groupAStandings  = standingsA ;

        Gson gsonB = new Gson();
        String jsonB = getString(groupSB, "[]");
        Type typeB = new TypeToken<List<LeagueStandings>>() {}.getType();
        ArrayList<LeagueStandings> standingsB  = gsonB.fromJson(jsonB, typeB);

        MainActivity.activity.groupBStandings.clear();
        MainActivity.activity.groupBStandings  = standingsB ;

        Gson gsonC = new Gson();
        String jsonC = getString(groupSC, "[]");
        Type typeC = new TypeToken<List<LeagueStandings>>() {}.getType();
        ArrayList<LeagueStandings> standingsC  = gsonC.fromJson(jsonC, typeC);

        MainActivity.activity.groupCStandings.clear();
        MainActivity.activity.groupCStandings  = standingsC ;

        Gson gsonD = new Gson();
        String jsonD = getString(groupSD, "[]");
        Type typeD = new TypeToken<List<LeagueStandings>>() {}.getType();
        ArrayList<LeagueStandings> standingsD  = gsonD.fromJson(jsonD, typeD);

        MainActivity.activity.groupDStandings.clear();
        MainActivity.activity.groupDStandings  = standingsD ;

        Gson gsonE = new Gson();
        String jsonE = getString(groupSE, "[]");
        Type typeE = new TypeToken<List<LeagueStandings>>() {}.getType();
        ArrayList<LeagueStandings> standingsE  = gsonE.fromJson(jsonE, typeE);

        MainActivity.activity.groupEStandings.clear();
        MainActivity.activity.groupEStandings  = standingsE ;

        Gson gsonF = new Gson();
        String jsonF = getString(groupSF, "[]");
        Type typeF = new TypeToken<List<LeagueStandings>>() {}.getType();
        ArrayList<LeagueStandings> standingsF  = gsonF.fromJson(jsonF, typeF);

        MainActivity.activity.groupFStandings.clear();
        MainActivity.activity.groupFStandings  = standingsF ;

        Gson gsonG = new Gson();
        String jsonG = getString(groupSG, "[]");
        Type typeG = new TypeToken<List<LeagueStandings>>() {}.getType();
        ArrayList<LeagueStandings> standingsG  = gsonG.fromJson(jsonG, typeG);

        MainActivity.activity.groupGStandings.clear();
        MainActivity.activity.groupGStandings  = standingsG ;

        Gson gsonH = new Gson();
        String jsonH = getString(groupSH, "[]");
        Type typeH = new TypeToken<List<LeagueStandings>>() {}.getType();
        ArrayList<LeagueStandings> standingsH  = gsonH.fromJson(jsonH, typeH);

        MainActivity.activity.groupHStandings.clear();
        MainActivity.activity.groupHStandings  = standingsH ;
    }
    /**
     * Same restore for the match list; a never-stored value gives an empty list.
     */
    public static void getMatchDetails() {
        Gson gson = new Gson();
        String json = getString(match_details, "[]");
        Type type = new TypeToken<List<MatchDetails>>() {}.getType();
        // The same parsing rule applies: malformed JSON throws here, uncaught.
        ArrayList<MatchDetails> details = gson.fromJson(json, type);

        // As with the standings, the old list is emptied first, so any holder of that old
        // reference sees no matches.
        MainActivity.activity.matchDetails.clear();
        MainActivity.activity.matchDetails = details;
    }
    public static void putBoolean(String str, Boolean value) {
        preferences.edit().putBoolean(str, value).apply();
    }

    public static Boolean getBoolean(String str, Boolean def) {
        return preferences.getBoolean(str, def);
    }

    public static void clearPreferences() {
        // commit blocks until the file is written and removes every key in it, including the match
        // and standings snapshots.
        preferences.edit().clear().commit();
    }
}
