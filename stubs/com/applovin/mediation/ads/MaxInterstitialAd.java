// Stand-in for AppLovin's SDK (not rebuilt): an interstitial. Reports are posted to the main
// looper; an empty unit id fails to load, any other loads; it is ready from load until shown, and a
// shown ad reports itself displayed and then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd implements MaxAd {
    static final String TAG = "AppLovinStandIn";
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    static boolean fails(String adUnitId) {
        Log.i(TAG, "load " + adUnitId);
        return adUnitId == null || adUnitId.isEmpty();
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean failed = fails(adUnitId);
        post(() -> {
            if (failed) {
                listener.onAdLoadFailed(adUnitId, () -> "empty ad unit id");
            } else {
                Log.i(TAG, "loaded " + adUnitId);
                ready = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        Log.i(TAG, "show " + adUnitId);
        if (!ready) {
            return;
        }
        ready = false;
        post(() -> {
            Log.i(TAG, "displayed, then hidden: " + adUnitId);
            listener.onAdDisplayed(this);
            listener.onAdHidden(this);
        });
    }

    public void destroy() {
        Log.i(TAG, "destroy " + adUnitId);
    }
}
