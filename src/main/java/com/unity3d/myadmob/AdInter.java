/*
 * Runs a repeating interstitial cycle on the activity in HelperAdm.mActivity. loadDelay waits 15
 * seconds and then, if the configured time interval is not zero, calls showAdDelay. Each cycle
 * starts the shared countdown _cdTime and works with two ad units. The Ember.AdmobIntersTig ad is
 * preloaded into interstitialAd and shown on the next createAndShowSingleAd call. The
 * Ember.AdmobIntersDua ad goes into mInterstitialAd and is shown after Ember.DetIkIntersDua
 * milliseconds when HelperAdm.isIntersClosed is true. The second unit's show callback cancels the
 * countdown and its dismiss callback restarts it.
 */
package com.unity3d.myadmob;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mojang.minecraftpe.MainActivity;

public class AdInter {
    private static final String TAG = "AdInter";
    /**
     * Set to true when the delayed show of the second unit runs, and never reset in this class.
     */
    public static boolean isFirstShown = false;
    /**
     * initShowAdDelay replaces this timer each time it runs, and the second unit's callbacks
     * cancel or restart whichever timer it holds at that moment.
     */
    private static CountDownTimer _cdTime;
    /**
     * Holds the first unit's ad until the next createAndShowSingleAd call shows it. Null means a
     * new one must be requested.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Replaced by each successful load of the second unit and cleared when a load fails.
     */
    public static InterstitialAd mInterstitialAd;

    public static void loadDelay() {
        Log.e(TAG, "loadDelay: ");
        // The total wait is 15000 ms. The one-second ticks do nothing.
        new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                HelperAdm.showLog("Load delay");
                // A zero interval means the cycle never starts. JsonTaskAdm sets it to 15, so the
                // else branch runs with that configuration.
                if (HelperAdm.adData.getTime_interval() == 0) {//case for show once at the first
                    HelperAdm.showLog("Show Once");
                } else {
                    showAdDelay();
                }
            }
        }.start();

    }


    public static void showAdDelay() {
        // The countdown is created before the second-unit request, so _cdTime already exists when
        // that ad's callbacks use it.
        initShowAdDelay();
        showAdNgayLapTuc();

    }

    public static void initShowAdDelay() {
        // A static long defaults to 0, so the countdown finishes right away unless DetIkIntersTig
        // has been given a value in milliseconds.
        _cdTime = new CountDownTimer(Ember.DetIkIntersTig, 1000) {
            public void onTick(long l) {
            }

            public void onFinish() {
                HelperAdm.showLog("Show delay");
                SharedPreferences settings = HelperAdm.mActivity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                // When "isShown" is set, the flag is cleared and the same timer restarts. That
                // cycle sends no new ad requests.
                if (settings.getBoolean("isShown", false)) {
                    settings.edit().putBoolean("isShown", false).apply();
                    if (_cdTime != null) {
                        _cdTime.cancel();
                        _cdTime.start();
                    }
                } else {
                    // Otherwise a full new cycle begins: a new timer replaces _cdTime and both
                    // units are requested again.
                    showAdDelay();
                }
            }
        }.start();

        // Cycles alternate for the first unit: one call loads the ad and the next call shows it.
        createAndShowSingleAd();
    }

    public static void createAndShowSingleAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // While a load is still in flight, the field stays null, so another call in that time
        // sends a second request.
        if (interstitialAd == null) {
            InterstitialAd.load(HelperAdm.mActivity, Ember.AdmobIntersTig, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd _interstitialAd) {
                    interstitialAd = _interstitialAd;
                    Log.i(TAG, "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(TAG, loadAdError.toString());
                }
            });
        } else {
            interstitialAd.show(HelperAdm.mActivity);
            // Clearing the field on dismiss or on a show failure makes the next call load a fresh
            // ad rather than reuse this one.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    interstitialAd = null;
                    super.onAdDismissedFullScreenContent();

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    interstitialAd = null;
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

                }
            });
        }
    }

    public static void showAdNgayLapTuc() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The second unit is requested every cycle, and each successful load overwrites
        // mInterstitialAd.
        InterstitialAd.load(HelperAdm.mActivity, Ember.AdmobIntersDua, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd _interstitialAd) {
                mInterstitialAd = _interstitialAd;
                Log.i(TAG, "onAdLoaded");
                // isIntersClosed starts true. The show callback below sets it to false and
                // dismissal sets it back, so no new delayed show is queued while this unit's ad is
                // on screen.
                if (HelperAdm.isIntersClosed) {
                    // The runnable reads mInterstitialAd when it runs, so if a newer load arrives
                    // during the delay, that newer ad is the one shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mInterstitialAd.show(HelperAdm.mActivity);
                            isFirstShown = true;

                        }
                    }, Ember.DetIkIntersDua);
                    ((MainActivity) HelperAdm.mActivity).onPause();
                }
                // The callbacks are attached right after the load and before the delayed show.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        HelperAdm.isIntersClosed = true;


                        // Restarts the existing countdown. If none exists yet, a new cycle is
                        // created only when the interval is positive.
                        if (_cdTime != null) {
                            _cdTime.start();
                        } else {
                            if(HelperAdm.adData.getTime_interval()>0) {
                                AdInter.initShowAdDelay();
                            }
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
                        // While the ad is on screen, the flag blocks further delayed shows and the
                        // countdown is stopped.
                        HelperAdm.isIntersClosed = false;
                        if (_cdTime != null) {
                            _cdTime.cancel();
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                // The next cycle requests again.
                mInterstitialAd = null;

            }
        });
    }
}
