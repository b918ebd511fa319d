/*
 * Stand-in for the ads client's interstitial: there is no ad server here, so a load succeeds at
 * once, and show() only writes to android.util.Log that the ad showed and uses the ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context i_context) {
    }

    public void loadAd(AdRequest i_request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "ad shown");
        loaded = false;
    }
}
