/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever loaded
 * or shown. Every load reports a failed load to the listener.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The SDK's "no fill" error code, the one every load reports here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
