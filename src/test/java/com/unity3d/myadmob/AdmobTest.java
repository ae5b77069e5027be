/*
 * Drives the AdMob interstitial scheduler, the banner and the full-screen ad against the game's
 * activity. Time moves only through Main.pass on the paused main looper, so each delay below can
 * be checked to the millisecond.
 */
package com.unity3d.myadmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.mojang.minecraftpe.MainActivity;
import com.unity3d.Main;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** JsonTaskAdm, AdInter and AdAdmob on the game's activity, with Ember assigned as a host would. */
@RunWith(RobolectricTestRunner.class)
public class AdmobTest {
    private MainActivity activity;

    @Before
    public void host() {
        // get() skips onCreate, so the mod does not start by itself and each test fills the shared
        // statics.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        HelperAdm.mActivity = activity;
        HelperAdm.adData = new AddConfiger(true, true, 15, 30, "", "");
        // Statics can carry over from an earlier test, and a leftover open ad or shown flag would
        // shift when ads appear.
        HelperAdm.isIntersClosed = true;
        AdInter.interstitialAd = null;
        AdInter.mInterstitialAd = null;
        AdInter.isFirstShown = false;
        Ember.AdmobIntersDua = "dua";
        Ember.AdmobIntersTig = "tig";
        Ember.AdmobIntersAtu = "atu";
        Ember.DetIkIntersDua = 1000;
        Ember.DetIkIntersTig = 60000;
    }

    @Test
    public void jsonTaskSetsTheFixedConfigThenStartsTheScheduler() throws Exception {
        // Cleared first, so the wait ends only once JsonTaskAdm has set its own config.
        HelperAdm.adData = null;
        new JsonTaskAdm(activity).execute();
        Main.await(() -> HelperAdm.adData != null);

        assertTrue(HelperAdm.adData.isIs_active());
        assertEquals(15, HelperAdm.adData.getTime_interval());
        Main.pass(15000);
        assertNotNull(AdInter.mInterstitialAd);
    }

    @Test
    public void schedulerShowsDuaThenTigOnTheRepeatTimer() {
        AtomicInteger pauses = Main.pauses(activity);
        AdInter.loadDelay();
        // At 14 999 ms nothing is loaded. At 15 000 ms the ad loads and the activity pauses once.
        // Dua shows after DetIkIntersDua's further 1 000 ms, at 16 000 ms.
        Main.pass(14999);
        assertNull(AdInter.mInterstitialAd);

        Main.pass(1);
        assertEquals(1, pauses.get());
        assertFalse(AdInter.isFirstShown);
        Main.pass(1000);
        assertTrue(AdInter.isFirstShown);
        assertEquals(1, Main.logged("show dua"));
        assertTrue(HelperAdm.isIntersClosed);

        // the repeat timer restarted on dismiss, so it ends 60 s after it, not after its start
        Main.pass(59000);
        assertEquals(0, Main.logged("show tig"));
        Main.pass(1000);
        assertEquals(1, Main.logged("show tig"));
        assertNull(AdInter.interstitialAd);
        // Tig showed at 76 000 ms, and dua follows 1 000 ms later, at 77 000 ms.
        Main.pass(1000);
        assertEquals(2, Main.logged("show dua"));
    }

    @Test
    public void isShownSkipsOneRound() {
        AdInter.loadDelay();
        // By 16 000 ms dua has shown. The isShown flag set next makes the round at 77 000 ms skip
        // tig and clear the flag, so tig shows by 137 000 ms.
        Main.pass(16000);
        SharedPreferences settings = activity.getSharedPreferences("MyPrefsFile", 0);
        settings.edit().putBoolean("isShown", true).apply();

        Main.pass(61000);
        assertFalse(settings.getBoolean("isShown", true));
        assertEquals(0, Main.logged("show tig"));
        assertEquals(1, Main.logged("show dua"));
        Main.pass(60000);
        assertEquals(1, Main.logged("show tig"));
    }

    @Test
    public void failedLoadLeavesLaterAdsShowing() {
        // An empty id fails the load, yet isIntersClosed stays true, so later rounds still run:
        // one dua by 77 000 ms.
        Ember.AdmobIntersDua = "";
        AdInter.loadDelay();
        Main.pass(15000);
        assertTrue(HelperAdm.isIntersClosed);

        Ember.AdmobIntersDua = "dua";
        Main.pass(62000);
        assertEquals(1, Main.logged("show dua"));
    }

    @Test
    public void zeroIntervalSchedulesNothing() {
        // A time_interval of 0 leaves both fields null for 200 000 ms.
        HelperAdm.adData.setTime_interval(0);
        AdInter.loadDelay();
        Main.pass(200000);

        assertNull(AdInter.mInterstitialAd);
        assertNull(AdInter.interstitialAd);
    }

    @Test
    public void bannerLayoutShowsOnLoadAndHidesOnOpen() {
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setVisibility(View.GONE);
        AdAdmob.AdmobBannerDua = "banner";
        // BannerAd adds the banner as the layout's first child. The layout shows once the load is
        // reported, and a click on the banner hides it.
        new AdAdmob(activity).BannerAd(layout, activity);
        Main.pass(0);
        assertEquals(View.VISIBLE, layout.getVisibility());

        layout.getChildAt(0).performClick();
        Main.pass(0);
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void bannerLayoutHidesWhenTheLoadFails() {
        RelativeLayout layout = new RelativeLayout(activity);
        AdAdmob.AdmobBannerDua = "";
        new AdAdmob(activity).BannerAd(layout, activity);
        Main.pass(0);

        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void fullscreenAdShowsBehindTheLoadingDialog() {
        // The dialog appears at once, and the ad and the dismissal come only when the looper runs.
        new AdAdmob(activity).FullscreenAd(activity);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ad Loading . . .", shadowOf(dialog).getMessage().toString());

        Main.pass(0);
        assertEquals(1, Main.logged("show atu"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fullscreenDialogGoesWhenTheLoadFails() {
        Ember.AdmobIntersAtu = "";
        new AdAdmob(activity).FullscreenAd(activity);
        Main.pass(0);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
