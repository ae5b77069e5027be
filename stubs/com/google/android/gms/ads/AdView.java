// Stand-in for Google's ads SDK (not rebuilt): a banner, a real View. Reports are posted to the
// main looper, to the listener in force then; an empty unit id or no network fails to load; a
// click opens it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(view -> FullScreenAd.post(() -> {
            Log.i(FullScreenAd.TAG, "banner opened");
            if (listener != null) {
                listener.onAdOpened();
            }
        }));
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean failed = FullScreenAd.fails(getContext(), adUnitId);
        FullScreenAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (failed) {
                listener.onAdFailedToLoad(new LoadAdError("empty ad unit id or no network"));
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        Log.i(FullScreenAd.TAG, "banner destroyed");
    }
}
