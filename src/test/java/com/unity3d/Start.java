package com.unity3d;

import com.mojang.minecraftpe.MainActivity;
import com.unity3d.myadmob.Ember;
import com.unity3d.mylovin.Helper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the host's part (serves the sample config on 127.0.0.1, assigns Ember's
 * settings, launches the game's activity), lets a few minutes pass with the log on stdout and
 * prints the server list. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Ember.URL_JSON = Main.serve(Files.readAllBytes(Paths.get("stubs/config.json")));
        Ember.AdmobIntersDua = "admob-interstitial-dua";
        Ember.AdmobIntersTig = "admob-interstitial-tig";
        Ember.AdmobIntersAtu = "admob-interstitial-atu";
        Ember.AdmobBannerAtu = "admob-banner-atu";
        Ember.DetIkIntersDua = 2000;
        Ember.DetIkIntersTig = 60000;

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File servers = new File(activity.getFilesDir().getParentFile(), "games/com.mojang/minecraftpe/external_servers.txt");
        Main.await(() -> servers.length() > 0 && Helper.adData != null);
        for (int second = 0; second < 180; second++) {
            Main.pass(1000);
        }
        System.out.println("Server list " + servers + ":");
        System.out.println(new String(Files.readAllBytes(servers.toPath()), StandardCharsets.UTF_8));
    }
}
