// Stand-in for Google's ads SDK (not rebuilt): what interstitial and app-open ads share. Every
// report is posted to the main looper; an empty unit id or no network fails to load, any other
// loads; a shown ad reports itself shown and then closed, to the callback in force when the report
// runs.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {
    static final String TAG = "GoogleAdsStandIn";
    final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    static boolean fails(Context context, String adUnitId) {
        Log.i(TAG, "load " + adUnitId);
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return adUnitId == null || adUnitId.isEmpty() || network.getActiveNetworkInfo() == null;
    }

    protected static <T extends FullScreenAd> void deliver(Context context, T ad, AdLoadCallback<T> callback) {
        boolean failed = fails(context, ad.adUnitId);
        post(() -> {
            if (failed) {
                Log.i(TAG, "load failed: " + ad.adUnitId);
                callback.onAdFailedToLoad(new LoadAdError("empty ad unit id or no network"));
            } else {
                Log.i(TAG, "loaded " + ad.adUnitId);
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i(TAG, "show " + adUnitId);
        post(() -> {
            Log.i(TAG, "shown, then closed: " + adUnitId);
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
