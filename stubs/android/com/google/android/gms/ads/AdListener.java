/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever loaded
 * or shown. Every load reports a failed load to the listener.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
