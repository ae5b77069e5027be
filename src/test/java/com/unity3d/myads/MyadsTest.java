/*
 * Covers AppOpenManager and the AdInters scheduler against the game's activity. Time moves with
 * Main.pass, and ad calls are counted from the log lines of the SDK classes on the test classpath.
 */
package com.unity3d.myads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mojang.minecraftpe.MainActivity;
import com.unity3d.Main;
import com.unity3d.mylovin.AddConfig;
import com.unity3d.mylovin.Helper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** AppOpenManager and the older AdMob scheduler, AdInters, on the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class MyadsTest {
    /**
     * Main.logged compares whole messages, so the unit id AdInters uses must equal this string
     * exactly.
     */
    private static final String INTERS = "ca-app-pub-";
    private MainActivity activity;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(MainActivity.class).get();
        Helper.mActivity = activity;
        // Statics can carry over from an earlier test, and an ad left open or already shown would
        // change the scheduler's next step.
        Helper.isIntersClosed = true;
        AdInters.interstitialAd = null;
        AdInters.isFirstShown = false;
    }

    @Test
    public void appOpenAdShowsWhenAnActivityStartsAndLoadsAgain() {
        // The first Main.pass runs the initial load. Starting any activity then shows the ad and
        // loads once more, giving one show and two loads.
        new AppOpenManager(RuntimeEnvironment.getApplication(), "open");
        Main.pass(0);
        Robolectric.buildActivity(Activity.class).setup();
        Main.pass(0);
        assertEquals(1, Main.logged("show open"));
        assertEquals(2, Main.logged("load open"));

        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, Main.logged("show open"));
    }

    @Test
    public void noAdsSubscriptionStopsLoadingAndShowing() {
        Application application = RuntimeEnvironment.getApplication();
        new AppOpenManager(application, "open");
        Main.pass(0);
        // With the flag stored, starting an activity shows nothing and a new manager loads
        // nothing, so loads stay at one.
        application.getSharedPreferences("isNoads", 0).edit().putBoolean("isNoads", true).commit();

        Robolectric.buildActivity(Activity.class).setup();
        new AppOpenManager(application, "open");
        Main.pass(0);
        assertEquals(0, Main.logged("show open"));
        assertEquals(1, Main.logged("load open"));
    }

    @Test
    public void schedulerShowsAtOnceWithToastAndPause() {
        AtomicInteger pauses = Main.pauses(activity);
        // A time_after_load of 0 brings the toast and one pause on the first looper run, and the
        // show follows within 1 200 ms.
        Helper.adData = new AddConfig(true, true, 0, 0, "", "");
        AdInters.loadDelay();
        Main.pass(0);
        assertEquals("Showing ads", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pauses.get());

        Main.pass(1200);
        assertEquals(1, Main.logged("show " + INTERS));
        assertTrue(AdInters.isFirstShown);
    }

    @Test
    public void failedLoadLeavesLaterAdsShowing() {
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is saved for restoring. With none, the load fails but isIntersClosed stays
        // true, so showAdNgayLapTuc works once the network is back.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Helper.adData = new AddConfig(true, true, 0, 0, "", "");
        AdInters.loadDelay();
        Main.pass(0);
        assertTrue(Helper.isIntersClosed);

        shadowOf(network).setActiveNetworkInfo(online);
        AdInters.showAdNgayLapTuc();
        Main.pass(1200);
        assertEquals(1, Main.logged("show " + INTERS));
    }

    @Test
    public void schedulerWaitsFifteenSecondsThenRepeatsEveryThreeMinutes() {
        Helper.adData = new AddConfig(true, true, 60, 10, "", "");
        AdInters.loadDelay();
        // The config's 60 and 10 do not set these times. The first show comes by 16 200 ms and the
        // second only at 197 400 ms, which is three minutes plus the 1 200 ms lag.
        Main.pass(16200);
        assertEquals(1, Main.logged("show " + INTERS));

        Main.pass(181199);
        assertEquals(1, Main.logged("show " + INTERS));
        Main.pass(1);
        assertEquals(2, Main.logged("show " + INTERS));
    }

    @Test
    public void schedulerShowsNothingMoreWithZeroInterval() {
        // Unlike the AppLovin scheduler, a zero interval here means not even one load in 400 000
        // ms.
        Helper.adData = new AddConfig(true, true, 0, 10, "", "");
        AdInters.loadDelay();
        Main.pass(400000);

        assertEquals(0, Main.logged("load " + INTERS));
    }

    @Test
    public void singleAdLoadsFirstAndShowsOnTheNextCall() {
        // The first call only loads, and the second shows the ad and clears the field.
        AdInters.createAndShowSingleAd();
        Main.pass(0);
        assertEquals(0, Main.logged("show " + INTERS));

        AdInters.createAndShowSingleAd();
        Main.pass(0);
        assertEquals(1, Main.logged("show " + INTERS));
        assertNull(AdInters.interstitialAd);
    }
}
