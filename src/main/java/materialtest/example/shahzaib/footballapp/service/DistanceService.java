/*
 * Polls a football events feed every three minutes while the service lives and turns the results
 * into notifications. On each poll, when connected, it copies the previous results into
 * oldMatchDetails, empties matchDetails, and sends a POST request for events from two days before
 * to two days after today. The response listener then fills matchDetails with MatchDetails objects
 * decoded by Gson. It walks that list, notifying each full-time match whose status changed since
 * the previous snapshot at the same position, until it meets the first live match, which is
 * notified and ends the walk. Both lists are static, so they outlive any one service instance in
 * the process.
 */
package materialtest.example.shahzaib.footballapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.MatchDetails;
import materialtest.example.shahzaib.footballapp.AppController;
import materialtest.example.shahzaib.footballapp.ConnectivityReciever;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistanceService extends Service {


    public static ArrayList<MatchDetails> matchDetails= new ArrayList<>();
    public static ArrayList<MatchDetails> oldMatchDetails= new ArrayList<>();

    /**
     * Created during construction on the main thread, so the polling runnable runs on the main
     * looper.
     */
    Handler h = new Handler();
    int delay = 3*60*1000; // three minutes in milliseconds
    Runnable runnable;

    @Override
    public void onCreate() {
        super.onCreate();
        initUpdates();
    }

    private void initUpdates() {
        // Reposts itself after every refresh, so polls repeat every delay milliseconds until
        // onDestroy removes it; the repost also happens when offline.
        runnable = new Runnable() {
            @Override
            public void run() {
                refreshFeeed();
                h.postDelayed(runnable, delay);

            }
        };

        // The first poll runs one delay after creation, not immediately.
        h.postDelayed(runnable, delay);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, and the new
        // instance's onCreate restarts the cycle. The intent itself is not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the three-minute cycle; a recreated service starts it again in onCreate.
        h.removeCallbacks(runnable);
    }

    public void showToast(String title){
        Toast.makeText(getBaseContext(),title, Toast.LENGTH_LONG).show();
    }

    public void refreshFeeed() {

        // Offline polls do nothing, leaving both lists as they were.
        if (ConnectivityReciever.isConnected()){

            // The snapshot is replaced only by a non-empty list, so after a poll whose request
            // failed or returned no events, the older snapshot survives for comparison.
            if(matchDetails!=null && matchDetails.size()>0){
                oldMatchDetails.clear();
                oldMatchDetails.addAll(matchDetails);
            }
            // matchDetails stays empty from here until the response arrives.
            matchDetails.clear();

            Calendar calendar=Calendar.getInstance();
            // Stepping back 2 days and then forward 4 leaves the calendar 2 days ahead of now, so
            // from and to span five calendar days with today in the middle.
            calendar.add(Calendar.DAY_OF_MONTH,-2);
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
            String dateFromString=format.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH,+4);
            SimpleDateFormat format2=new SimpleDateFormat("yyyy-MM-dd");
            String dateToString=format2.format(calendar.getTime());


            String url="https://apifootball.com/api/?APIkey=YOUR_API_KEY&action=get_events&country_id=340&from="+dateFromString+"&to="+dateToString;

            // POST with an empty parameter map; the dates travel in the query string.
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {


                            Log.e("** RESPONSE **", response);

                            try {

                                // A body that is not a JSON array throws JSONException before any
                                // match is added.
                                JSONArray jsonArray=new JSONArray(response);

                                for(int i=0;i< jsonArray.length();i++){

                                    JSONObject jsonObject=jsonArray.getJSONObject(i);

                                    Gson gson=new Gson();

                                    MatchDetails details= gson.fromJson(jsonObject.toString(),MatchDetails.class);

                                    matchDetails.add(details);
                                }

                                for(int i=0;i< matchDetails.size();i++)
                                {

                                    // A live match gets its notification and break ends the loop,
                                    // so matches after it are not checked this poll; full-time
                                    // matches before it have already been handled.
                                    if(matchDetails.get(i).getMatch_live().equalsIgnoreCase("1"))
                                    {
                                        sendNotification(matchDetails.get(i).getMatch_hometeam_name(),matchDetails.get(i).getMatch_awayteam_name(),
                                                matchDetails.get(i).getMatch_hometeam_score(),matchDetails.get(i).getMatch_awayteam_score(),matchDetails.get(i).getMatch_status());
                                        break;
                                    }

                                    else if(matchDetails.get(i).getMatch_status().toLowerCase().contains("ft"))
                                    {
                                        // notify only when the match has just turned to full time
                                        if(i < oldMatchDetails.size() && !oldMatchDetails.get(i).getMatch_status().equalsIgnoreCase(matchDetails.get(i).getMatch_status()))
                                        {
                                            // Matching is by list index. If a match's status was
                                            // 85 in the old snapshot and is FT now at the same
                                            // index, this fires once; on the next poll both say FT
                                            // and nothing is sent. An index beyond the old
                                            // snapshot's end never notifies.
                                            sendNotification(matchDetails.get(i).getMatch_hometeam_name(),matchDetails.get(i).getMatch_awayteam_name(),
                                                    matchDetails.get(i).getMatch_hometeam_score(),matchDetails.get(i).getMatch_awayteam_score(),matchDetails.get(i).getMatch_status());

                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                // JSON errors are printed; any other exception from decoding or
                                // from the notification loop is caught and ignored, which ends
                                // that poll's processing quietly.
                                e.printStackTrace();
                            } catch (Exception e){


                            }


                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged, and matchDetails stays empty, so the next poll
                    // keeps the older snapshot.
                    VolleyLog.e("** ERROR **", "Error: " + error.getMessage());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();

                    return params;

                }
            };

            // Sets a 10-second timeout with Volley's default retry count and backoff; caching is
            // off, so every poll reaches the network.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            postRequest.setShouldCache(false);
            AppController.getInstance().addToRequestQueue(postRequest, "LOGIN");

        }

    }

    /**
     * Fixed ids mean each call replaces the notification left by the previous one: tag
     * my_channel_01 with id 1 on Android O and later, and id 0 before it. With a status of 67, the
     * text reads "Home : Away( 2 : 1 ) after 67 minutes".
     */
    private void sendNotification(String hometeamName, String awayteamName, String hometeamScore, String awayteamScore, String status) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; the tap opens MainActivity with
        // SINGLE_TOP, reusing an instance already on top.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0, intent, PendingIntent.FLAG_ONE_SHOT);
        intent.putExtra("pendingIntent", pendingIntent);
        NotificationManager notificationManager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notification = new NotificationCompat.
                    Builder(this,"my_channel_01")
                    .setContentTitle(hometeamName+" vs "+awayteamName)
                    .setContentText(hometeamName+" : "+awayteamName + "( " + hometeamScore+" : "+awayteamScore+" )"+" after "+ status+" minutes")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setChannelId("my_channel_01")
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();

            // An existing channel with this id is kept rather than duplicated, so this runs on
            // every notification.
            NotificationChannel notificationChannel= new NotificationChannel("my_channel_01", "my_channel_01", NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify("my_channel_01",1, notification);

        } else {

            notification = new NotificationCompat
                    .Builder(this)
                    .setContentTitle(hometeamName+" vs "+awayteamName)
                    .setContentText(hometeamName+" : "+awayteamName + "( " + hometeamScore+" : "+awayteamScore+" )"+" after "+ status+" minutes")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();

            notificationManager.notify(0, notification);

        }

    }



    /**
     * True if the mobile or the Wi-Fi network reports CONNECTED; any exception gives false.
     */
    public boolean isNetworkOnline() {
        boolean status=false;
        try{
            ConnectivityManager cm = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED) {
                status= true;
            }else {
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if(netInfo!=null && netInfo.getState()==NetworkInfo.State.CONNECTED)
                    status= true;
            }
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
        return status;

    }
}
