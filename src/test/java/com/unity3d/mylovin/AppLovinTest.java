/*
 * Runs the config fetch, the AppLovin scheduler, MyApplovinAds and the shared helpers against the
 * game's activity. Configs are served from 127.0.0.1. The SDK classes on the test classpath report
 * through the main looper and log each call, so Main.pass drives them and Main.logged counts them.
 */
package com.unity3d.mylovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.mojang.minecraftpe.MainActivity;
import com.unity3d.Main;
import com.unity3d.myadmob.HelperAdm;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JsonTask, AdInters, MyApplovinAds and the helpers on the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class AppLovinTest {
    /**
     * The first config is active with zero interval and zero delay, so its ad shows at once. The
     * second is inactive, to prove only the first is taken.
     */
    private static final String CONFIGS = "[{\"is_active\": true, \"top_banner\": true, \"time_interval\": 0,"
            + " \"time_after_load\": 0, \"id_banner\": \"banner\", \"id_inters\": \"inters\"},"
            + " {\"is_active\": false, \"id_banner\": \"\", \"id_inters\": \"\"}]";
    private MainActivity activity;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(MainActivity.class).get();
        Helper.mActivity = activity;
        // Cleared so a config left by an earlier test cannot pass for a fetched one.
        Helper.adData = null;
        Helper.isIntersClosed = true;
    }

    private void fetch(String url) throws Exception {
        // get() blocks until the background work ends, and Main.pass(0) then runs what was posted
        // to the main looper, including the SDK's initialisation report.
        new JsonTask(activity).execute(url).get();
        Main.pass(0);
    }

    @Test
    public void jsonTaskTakesTheFirstConfigAndStartsTheAds() throws Exception {
        fetch(Main.serve(CONFIGS.getBytes(StandardCharsets.UTF_8)));

        assertEquals("inters", Helper.adData.getId_inters());
        assertEquals("max", AppLovinSdk.getInstance(activity).getMediationProvider());
        assertTrue(AppLovinSdk.getInstance(activity).isInitialized());
        assertEquals(1, Main.logged("show inters"));
    }

    @Test
    public void jsonTaskStartsNothingWithoutAnActiveConfig() throws Exception {
        String inactive = "[{\"is_active\": false, \"id_banner\": \"banner\", \"id_inters\": \"inters\"}]";
        // None of these bodies, nor the unreachable port, may initialise the SDK. There is one SDK
        // object per application, so each check also covers the bodies before it.
        for (String body : List.of("<html><body>Not found</body></html>", "\"a string\"", "[]", inactive)) {
            fetch(Main.serve(body.getBytes(StandardCharsets.UTF_8)));
            assertFalse(body, AppLovinSdk.getInstance(activity).isInitialized());
        }
        fetch("http://127.0.0.1:9/config.json");
        assertFalse(AppLovinSdk.getInstance(activity).isInitialized());
    }

    @Test
    public void schedulerShowsAtOnceWhenTimeAfterLoadIsZero() {
        Helper.adData = new AddConfig(true, true, 0, 0, "", "inters");
        AdInters.loadDelay();
        Main.pass(0);

        assertEquals(1, Main.logged("show inters"));
        // The interstitial reports displayed, then hidden, in one posted task, so the flag is true
        // again after the same run.
        assertTrue(Helper.isIntersClosed);
    }

    @Test
    public void schedulerShowsOnceAfterTheDelayWithZeroInterval() {
        Helper.adData = new AddConfig(true, true, 0, 5, "", "inters");
        AdInters.loadDelay();
        // With a zero interval and a 5-second delay, the only show lands at exactly 5 000 ms, and
        // none follows in 600 000 ms.
        Main.pass(4999);
        assertEquals(0, Main.logged("show inters"));

        Main.pass(1);
        assertEquals(1, Main.logged("show inters"));
        Main.pass(600000);
        assertEquals(1, Main.logged("show inters"));
    }

    @Test
    public void schedulerRepeatsEveryInterval() {
        Helper.adData = new AddConfig(true, true, 30, 5, "", "inters");
        AdInters.loadDelay();
        // Each round logs one destroy with its show. The next show lands at 35 000 ms.
        Main.pass(5000);
        assertEquals(1, Main.logged("show inters"));
        assertEquals(1, Main.logged("destroy inters"));

        Main.pass(29999);
        assertEquals(1, Main.logged("show inters"));
        Main.pass(1);
        assertEquals(2, Main.logged("show inters"));
        assertEquals(2, Main.logged("destroy inters"));
    }

    @Test
    public void schedulerShowsNothingWhileAnAdIsOpen() {
        Helper.adData = new AddConfig(true, true, 0, 0, "", "inters");
        // An ad still open skips the show, but the round still logs one destroy.
        Helper.isIntersClosed = false;
        AdInters.loadDelay();
        Main.pass(0);

        assertEquals(0, Main.logged("show inters"));
        assertEquals(1, Main.logged("destroy inters"));
    }

    @Test
    public void applovinAdsShowTheInterstitialAndSwitchTheBanner() {
        MyApplovinAds ads = new MyApplovinAds(activity);
        ads.onInitSDK();
        Main.pass(0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        MaxAdView banner = (MaxAdView) content.getChildAt(0);

        ads.showInters();
        Main.pass(0);
        // The second call is counted without a looper run because showAd logs before checking
        // readiness.
        ads.showInters();
        assertEquals(2, Main.logged("show xxxxxxxxxxxxxxxx"));

        ads.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        // One message each proves onInitSDK itself neither started nor stopped auto-refresh.
        assertEquals(1, Main.logged("banner auto-refresh false"));
        ads.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, Main.logged("banner auto-refresh true"));
    }

    @Test
    public void helpersTellOnlineFromOffline() {
        assertTrue(Helper.isNetworkConnected(activity));
        assertTrue(HelperAdm.isNetworkConnected(activity));

        // Robolectric reports a network by default, and clearing it makes both helpers report
        // offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Helper.isNetworkConnected(activity));
        assertFalse(HelperAdm.isNetworkConnected(activity));
    }

    @Test
    public void helpersTakeTheFirstConfig() {
        assertEquals("inters", Helper.myData(CONFIGS).getId_inters());
        assertEquals("inters", HelperAdm.myData(CONFIGS).getId_inters());
        assertNull(Helper.myData("[]"));
        assertNull(HelperAdm.myData("[]"));
    }

    @Test
    public void helpersDecodeBase64() {
        // Base64.DEFAULT ends the encoding with a line break, which the helpers' decoding accepts.
        String encoded = Base64.encodeToString("made by the test".getBytes(), Base64.DEFAULT);

        assertEquals("made by the test", Helper.decodeString(encoded));
        assertEquals("made by the test", HelperAdm.decodeString(encoded));
    }
}
