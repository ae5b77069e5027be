// Stand-in for AppLovin's SDK (not rebuilt): a banner, a real View. Reports are posted to the main
// looper; an empty unit id fails to load; auto-refresh is only a flag.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View implements MaxAd {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean failed = MaxInterstitialAd.fails(adUnitId);
        MaxInterstitialAd.post(() -> {
            if (failed) {
                listener.onAdLoadFailed(adUnitId, () -> "empty ad unit id");
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
        Log.i(MaxInterstitialAd.TAG, "banner auto-refresh " + autoRefresh);
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        Log.i(MaxInterstitialAd.TAG, "banner auto-refresh " + autoRefresh);
    }
}
