/*
 * Sets up the shared GameUtils singleton at launch: stores the application context, measures the
 * screen, builds the sounds and loads two interstitials, each with its own request.
 */
package com.ginrummy;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import utils.GameUtils;
import utils.SoundManager;

/**
 * The launcher. Starts the shared utils: the app context, the screen size, the sounds and the two
 * interstitials.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils utils = GameUtils.getInstance();
        utils.appContext = getApplicationContext();
        utils.measureScreen(this);
        // The instance is dropped; sounds are played through static methods, so only its
        // constructor's setup matters.
        new SoundManager(this);

        utils.adRequest = new AdRequest();
        utils.secondAdRequest = new AdRequest();
        utils.interstitialAd = new InterstitialAd(this);
        utils.interstitialAd.loadAd(utils.adRequest);
        utils.secondInterstitialAd = new InterstitialAd(this);
        utils.secondInterstitialAd.loadAd(utils.secondAdRequest);
    }
}
