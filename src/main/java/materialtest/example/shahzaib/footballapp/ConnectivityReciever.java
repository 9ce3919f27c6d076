/*
 * Reports whether a network connection is up by asking the application's ConnectivityManager.
 */
package materialtest.example.shahzaib.footballapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
public class ConnectivityReciever {

    public static boolean isConnected() {
        // Goes through the stored application instance, so this works only after
        // AppController.onCreate has run.
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Returns false when there is no active network at all, as well as when the network is not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
