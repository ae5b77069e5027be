/*
 * Loads and shows interstitial ads on the activity held by Helper, either at once or on a
 * repeating timer. loadDelay is the entry point: with no load delay configured it shows one ad at
 * once; otherwise it waits 15 s and, if an interval is configured, starts showAdDelay. showAdDelay
 * shows an ad and arms a 180 s timer whose finish calls showAdDelay again. The shared static
 * _cdTime is cancelled while an ad is on screen and restarted on dismissal, and
 * Helper.isIntersClosed tells a freshly loaded ad whether it may show.
 */
package com.unity3d.myads;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mojang.minecraftpe.MainActivity;
import com.unity3d.mylovin.Helper;

public class AdInters {

    /**
     * Repeating 180 s timer; null until initShowAdDelay first runs, and each call to it assigns a
     * new timer.
     */
    private static CountDownTimer _cdTime;
    /**
     * Set to true when a delayed show runs; it is never set back to false in this class.
     */
    public static boolean isFirstShown = false;
    /**
     * Latest ad loaded by showAdNgayLapTuc, or null after a failed load.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Ad cached by createAndShowSingleAd; null means the next call loads rather than shows, and it
     * is cleared when the ad is dismissed or fails to show.
     */
    public static InterstitialAd interstitialAd;
    private static final String TAG = "AdInters";

    public static void loadDelay() {
        Log.e(TAG, "loadDelay: ");
        if (Helper.adData.getTime_after_load() == 0) {
            Helper.showLog("-> "+Helper.adData.getTime_after_load());
            showAdNgayLapTuc();
            return;
        }
        // The wait is a fixed 15000 ms whatever the nonzero time_after_load is, so for example 5
        // and 60 both wait 15 s; onTick does nothing.
        new CountDownTimer(15000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Helper.showLog("Load delay");
                // With an interval of 0 the method ends here without loading an ad or starting the
                // timer.
                if (Helper.adData.getTime_interval() == 0) {
                    Helper.showLog("Show Once");
                    return;
                }
                showAdDelay();
            }
        }.start();
    }

    /**
     * Loads an ad to show now and arms the timer; each timer finish calls back here, so ads repeat
     * about every 180 s plus load time.
     */
    public static void showAdDelay() {
        showAdNgayLapTuc();
        initShowAdDelay();
    }

    public static void initShowAdDelay() {
        // 180 * 1000 = 180000 ms, three minutes, ticking each second; only onFinish does any work.
        _cdTime = new CountDownTimer(180 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Helper.showLog("Show delay");
                showAdDelay();
            }
        }.start();
    }

    /**
     * Two-step use: with no cached ad the call starts an asynchronous load and returns without
     * showing, so a later call is needed to show it.
     */
    public static void createAndShowSingleAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        if(null == interstitialAd){
            InterstitialAd.load(Helper.mActivity, "ca-app-pub-", adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAdLoad) {
                            interstitialAd = interstitialAdLoad;
                            Log.i(TAG, "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.toString());
                        }
                    });
            return;
        }
        // Interstitials can be shown once, so clearing interstitialAd on dismiss or failure makes
        // the next call load a fresh ad.
        interstitialAd.show(Helper.mActivity);
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                super.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialAd = null;
                super.onAdFailedToShowFullScreenContent(adError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }
        });
    }

    /**
     * Loads a new ad on every call without checking mInterstitialAd, and shows it only if
     * Helper.isIntersClosed says no interstitial is currently up.
     */
    public static void showAdNgayLapTuc() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Helper.mActivity, "ca-app-pub-", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        if (Helper.isIntersClosed) {
                            // The show runs 1200 ms later through a Handler on the current
                            // thread's looper; the toast and the pause of MainActivity happen at
                            // once, before the ad appears.
                            new Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            // Reads the field at run time, so an ad loaded by
                                            // another call within the 1200 ms is the one shown.
                                            mInterstitialAd.show(Helper.mActivity);
                                            isFirstShown = true;
                                        }
                                    }, 1200);

                            Toast.makeText(Helper.mActivity,"Showing ads",Toast.LENGTH_SHORT).show();
                            ((MainActivity) Helper.mActivity).onPause();
                        }

                        // These callbacks keep the flag and timer in step with the screen: showing
                        // clears isIntersClosed and stops the countdown, dismissal sets it and
                        // resumes the schedule.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                super.onAdDismissedFullScreenContent();
                                Helper.isIntersClosed = true;
                                if (_cdTime != null) {
                                    // CountDownTimer.start counts the full 180 s again, so the
                                    // next ad comes three minutes after dismissal; with no timer
                                    // yet, one is created only if an interval is configured.
                                    _cdTime.start();
                                } else if (Helper.adData.getTime_interval() > 0) {
                                    initShowAdDelay();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                super.onAdFailedToShowFullScreenContent(adError);
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                                // Later loads will not show while this is false, so ads do not
                                // stack on each other.
                                Helper.isIntersClosed = false;
                                if (_cdTime != null) {
                                    _cdTime.cancel();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // Clearing the field means a failed load leaves no earlier ad referenced
                        // here.
                        mInterstitialAd = null;
                    }
                });
    }
}
