/*
 * Starts the keyboard service through KeyboardRig and waits for its first, asynchronous load of
 * installed apps. It then sends package-added and package-removed broadcasts through the
 * application and checks pendingPackages after each one.
 */
package com.ixtebex.broadcasts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;

import com.ixtebex.KeyboardRig;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Package tracking for the tiles: the running keyboard loads the launchable apps, and package
 * added/removed broadcasts (its SystemBroadcastReceiver) keep that list current.
 */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppsBroadcastTest {

    @Test
    public void installedAndRemovedAppsReachTheTilesList() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // Polls up to 200 × 25 ms, about 5 s, until the initial load has put something in the set.
        // The later checks need that load finished.
        for (int i = 0; i < 200 && rig.ime.vellaBex.getInstalledApps().pendingPackages.isEmpty(); i++) {
            Thread.sleep(25);
            KeyboardRig.idle();
        }

        // The package name travels in the data URI's "package:" scheme part, which is where the
        // receiver takes it from.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.newapp")));
        KeyboardRig.idle();
        Set<?> packages = rig.ime.vellaBex.getInstalledApps().pendingPackages;
        // Passing the set as the message prints its contents if the name is missing.
        assertTrue(packages.toString(), packages.contains("com.example.newapp"));

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.newapp")));
        KeyboardRig.idle();
        assertFalse(rig.ime.vellaBex.getInstalledApps().pendingPackages.contains("com.example.newapp"));
    }
}
