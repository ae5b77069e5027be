package com.unity3d.myads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";

    private final Application application;
    private final String adUnitId;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    private boolean isShowingAd = false;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;


    public AppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;

        this.application.registerActivityLifecycleCallbacks(this);

        loadAd();
    }

    private void loadAd() {
        SharedPreferences prefs = application.getSharedPreferences("isNoads", Context.MODE_PRIVATE);
        boolean isSubscribed = prefs.getBoolean("isNoads", false);

        if (isSubscribed) {
            Log.d(LOG_TAG, "La suscripción 'noads' está activa. No se cargará el App Open Ad.");
            return;
        }

        Log.d(LOG_TAG, "Loading App Open Ad...");
        AdRequest request = new AdRequest.Builder().build();

        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                Log.d(LOG_TAG, "App Open Ad loaded successfully.");
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(LOG_TAG, "Failed to load App Open Ad: " + loadAdError.getMessage());
                appOpenAd = null;
            }
        };

        int orientation = 2; // Landscape
        AppOpenAd.load(application, adUnitId, request, orientation, callback);
    }

    public void showAdIfAvailable(@NonNull final Activity activity) {
        SharedPreferences prefs = application.getSharedPreferences("isNoads", Context.MODE_PRIVATE);
        boolean isSubscribed = prefs.getBoolean("isNoads", false);

        if (isSubscribed) {
            Log.d(LOG_TAG, "La suscripción 'noads' está activa. No se mostrará el App Open Ad.");
            return;
        }

        if (appOpenAd != null) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(LOG_TAG, "App Open Ad dismissed.");
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            Log.e(LOG_TAG, "Failed to show App Open Ad: " + adError.getMessage());
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(LOG_TAG, "App Open Ad shown.");
                            isShowingAd = true;
                            appOpenAd = null;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);
        } else {
            Log.d(LOG_TAG, "App Open Ad not available.");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (!isShowingAd) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
