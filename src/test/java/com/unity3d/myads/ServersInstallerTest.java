/*
 * Seeds external_servers.txt, runs ServersInstaller and expects 30 well-formed lines with distinct
 * numbers. It then checks that later runs, on the same or an older stored mod_version, leave the
 * file unchanged.
 */
package com.unity3d.myads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.unity3d.Main;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServersInstallerTest {
    /**
     * The user's own entry, expected to stay as the first line.
     */
    private static final String USER_LINE = "1:My server:my.example:19132";

    @Test
    public void installsEachMissingServerOncePerVersion() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File dir = new File(application.getFilesDir().getParentFile(), "games/com.mojang/minecraftpe");
        dir.mkdirs();
        File file = new File(dir, "external_servers.txt");
        Files.write(file.toPath(), List.of(USER_LINE, "2:§l§a#3 MCHub :pe.mchub.com:19132"), StandardCharsets.UTF_8);

        new ServersInstaller(application).install();
        // The file is written after install() returns, so the test polls for 30 lines.
        Main.await(() -> lines(file).size() == 30);
        List<String> installed = lines(file);
        assertEquals(USER_LINE, installed.get(0));
        Set<String> numbers = new HashSet<>();
        for (String line : installed) {
            // Each line must have the form number:name:address:port with an optional fifth number,
            // and the set below catches reused numbers.
            assertTrue(line, line.matches("\\d+:[^:]+:[^:]+:\\d+(:\\d+)?"));
            numbers.add(line.substring(0, line.indexOf(':')));
        }
        assertEquals(30, numbers.size());

        new ServersInstaller(application).install();
        // Nothing signals that a run changed nothing, so the test waits 500 ms before comparing.
        Thread.sleep(500);
        assertEquals(installed, lines(file));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        // The stored 64 becoming 65 proves install ran again, yet the file must come out the same.
        preferences.edit().putInt("mod_version", 64).commit();
        new ServersInstaller(application).install();
        Main.await(() -> preferences.getInt("mod_version", 0) == 65);
        Thread.sleep(500);
        assertEquals(installed, lines(file));
    }

    /**
     * Wrapping the IOException lets this method run inside the BooleanSupplier given to
     * Main.await.
     */
    private static List<String> lines(File file) {
        try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
