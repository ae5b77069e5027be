/*
 * Shows AdMob ads in an activity. The constructor starts the Mobile Ads SDK. BannerAd adds a
 * banner view to a given layout, shows the layout once an ad loads and hides it again when the ad
 * opens or fails. FullscreenAd puts up a loading dialog, loads an interstitial and shows it as
 * soon as it arrives. The banner unit id comes from the static AdmobBannerDua field and the
 * interstitial unit id from Ember.AdmobIntersAtu, so both must be assigned before these calls.
 */
package com.unity3d.myadmob;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdAdmob {
    private static final String TAG = "AdAdmob";
    /**
     * BannerAd reads the banner unit id from here on each call, and it is empty until it is
     * assigned elsewhere.
     */
    public static String AdmobBannerDua = "";
    /**
     * Set by Ad_Popup. FullscreenAd copies it into a local, so each load callback dismisses the
     * dialog made for its own call even if a later call replaces this field.
     */
    ProgressDialog progressDialog;

    public AdAdmob(Activity activity) {
        // The completion result is ignored, and the other methods do not wait for it.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    //Admob Banner
    public void BannerAd(RelativeLayout adLayout, Activity activity) {
        // Each call makes a new AdView, so calling BannerAd twice adds two banners to the same
        // layout.
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(AdmobBannerDua);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        adLayout.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The layout becomes visible only here, so it keeps whatever visibility the caller
                // gave it until a banner actually loads.
                adLayout.setVisibility(View.VISIBLE);
                super.onAdLoaded();
                Log.e(TAG, "onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Once the ad opens, the layout is hidden, and nothing in this class shows it
                // again.
                adLayout.setVisibility(View.GONE);
                Log.e(TAG, "onAdOpened");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The destroyed view stays attached to the layout and is hidden along with it.
                mAdView.destroy();
                adLayout.setVisibility(View.GONE);
                Log.e(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }


        });
    }

    //Admob Fullscreen Ad
    public void FullscreenAd(Activity activity) {
        // The dialog goes up before the request starts, so it covers the whole wait for the ad.
        Ad_Popup(activity);
        ProgressDialog dialog = progressDialog;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, Ember.AdmobIntersAtu, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The ad is shown as soon as it loads, and no reference is kept, so every
                        // FullscreenAd call makes a new request.
                        interstitialAd.show(activity);
                        dialog.dismiss();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load only closes the dialog, and there is no retry.
                        dialog.dismiss();
                    }
                });
    }

    //Loading First
    private void Ad_Popup(Context context) {
        // The dialog has an empty title and an indeterminate spinner.
        progressDialog = ProgressDialog.show(context, "", "Ad Loading . . .", true);
        // A transparent background leaves only the spinner and message over the activity.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the user can close the dialog while the load goes on, and the callbacks
        // still call dismiss on it later.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

}
