package com.unity3d.mylovin;

import android.os.CountDownTimer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class AdInters {
    private static CountDownTimer _cdTime;

    public static void loadDelay() {
        if (Helper.adData.getTime_after_load() == 0) {
            Helper.showLog("-> " + Helper.adData.getTime_after_load());
            showAdNgayLapTuc();
            return;
        }else {
            new CountDownTimer( Helper.adData.getTime_after_load()*1000, Helper.adData.getTime_after_load()*1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Helper.showLog("Load delay");
                    if (Helper.adData.getTime_interval() == 0) {
                        Helper.showLog("Show Once");
                        showAdOnce();
                    }else {
                        showAdDelay();
                    }
                }
            }.start();
        }
    }

    public static void showAdDelay() {
       showAdNgayLapTuc();
        initShowAdDelay();
    }

    public static void initShowAdDelay() {
        _cdTime =   new CountDownTimer( Helper.adData.getTime_interval()*1000,  Helper.adData.getTime_interval()*1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Helper.showLog("Show delay");
                showAdDelay();
            }
        };
        _cdTime.start();
    }

    public static void showAdNgayLapTuc() {
        Helper.showLog("Call show now");

        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Helper.adData.getId_inters(), Helper.mActivity);

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Helper.showLog("Inters Loaded");
                if(Helper.isIntersClosed) {
                    interstitialAd.showAd();
                } else {
                    interstitialAd.destroy();
                }
            }

            public void onAdLoadFailed(String adUnitId, int errorCode) {
                Helper.isIntersClosed = false;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                interstitialAd.destroy();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Helper.showLog("Display Inters");
                Helper.isIntersClosed = false;
                if (_cdTime != null) {
                    _cdTime.cancel();
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Helper.showLog("Hide Inters");
                interstitialAd.destroy();
                Helper.isIntersClosed = true;
                if (_cdTime != null) {
                    _cdTime.start();
                }else {
                    if(Helper.adData.getTime_interval() > 0 ) {
                        initShowAdDelay();
                    }
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialAd.destroy();
            }
        });

        interstitialAd.loadAd();
    }
    public static void showAdOnce() {

        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Helper.adData.getId_inters(), Helper.mActivity);

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                interstitialAd.showAd();
            }

            public void onAdLoadFailed(String adUnitId, int errorCode) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                interstitialAd.destroy();
                System.out.println("Ad hidden");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        interstitialAd.loadAd();
    }

}
