/*
 * Sets up the game's activity under Robolectric and expects the mod to hand it to both ad helpers
 * and, later, to write a non-empty server list in the game's data folder.
 */
package com.mojang.minecraftpe;

import static org.junit.Assert.assertSame;

import com.unity3d.Main;
import com.unity3d.myadmob.Ember;
import com.unity3d.myadmob.HelperAdm;
import com.unity3d.mylovin.Helper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void creatingTheGameActivityStartsTheMod() throws Exception {
        Ember.URL_JSON = "http://127.0.0.1:9/config.json";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(activity, HelperAdm.mActivity);
        assertSame(activity, Helper.mActivity);
        File servers = new File(activity.getFilesDir().getParentFile(), "games/com.mojang/minecraftpe/external_servers.txt");
        Main.await(() -> servers.length() > 0);
    }
}
