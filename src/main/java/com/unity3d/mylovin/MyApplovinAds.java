package com.unity3d.mylovin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class MyApplovinAds {
    private  Activity mActivity;
    private  MaxInterstitialAd interstitialAd;

    public MyApplovinAds(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void onInitSDK(){
        AppLovinSdk.getInstance(mActivity).setMediationProvider( AppLovinMediationProvider.MAX );
        AppLovinSdk.initializeSdk( mActivity, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                Helper.showLog("Init  Applovin Ads");
                createInterstitialAd();
                createBannerAd();
            }
        } );
    }

    public void createInterstitialAd() {

        interstitialAd = new MaxInterstitialAd("xxxxxxxxxxxxxxxx", mActivity );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd){
            };
            public void onAdLoadFailed(final String adUnitId, final int errorCode){};
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error){};
            @Override
            public void onAdClicked(final MaxAd maxAd){};
            @Override
            public void onAdDisplayed(final MaxAd maxAd){};
            @Override
            public void onAdHidden(final MaxAd maxAd) {
                interstitialAd.loadAd();
            };
            public void onAdDisplayFailed(final MaxAd maxAd, final int errorCode) {};
            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error){};
        });

        interstitialAd.loadAd();
    }

    public void showInters() {
        if ( interstitialAd.isReady() ) {
            interstitialAd.showAd();
        }
    }
    private MaxAdView adView;
    public void createBannerAd() {
        adView = new MaxAdView( "xxxxxxxxxxxxxxxx", mActivity );
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {};
            public void onAdLoadFailed(final String adUnitId, final int errorCode) {};
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {};
            @Override
            public void onAdClicked(final MaxAd maxAd) {};
            @Override
            public void onAdDisplayed(final MaxAd maxAd) {};
            @Override
            public void onAdHidden(final MaxAd maxAd) {};
            public void onAdDisplayFailed(final MaxAd maxAd, final int errorCode) {};
            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {};
            @Override
            public void onAdExpanded(final MaxAd maxAd) {};
            @Override
            public void onAdCollapsed(final MaxAd maxAd) {};
        });

        int heightPx = 90;
        adView.setLayoutParams(new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx ) );
        ViewGroup rootView = mActivity.findViewById( android.R.id.content );
        rootView.addView( adView );
        adView.loadAd();
    }
    public void showBanner() {
        adView.setVisibility( View.VISIBLE );
        adView.startAutoRefresh();
    }
    public void hideBanner() {
        adView.setVisibility( View.GONE );
        adView.stopAutoRefresh();
    }
}
