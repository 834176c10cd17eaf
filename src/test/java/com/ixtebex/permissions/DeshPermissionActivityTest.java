/*
 * Starts DeshPermissionActivity through its Launcher as callers do, then builds the activity from
 * the intent Robolectric recorded. The first launch passes null in place of the settings-button
 * text, so the activity requests nothing and stays open. The second passes every argument, so a
 * permission request is recorded. A granted result then closes the activity and moves
 * VoiceInputController.lastPromptTimeMillis forward.
 */
package com.ixtebex.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.voice2.VoiceInputController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The keyboard asks for a runtime permission through DeshPermissionActivity, started as its
 * callers start it: with every extra the system request is made, and the user's grant reaches
 * the activity, which records the mic grant and closes; with an extra missing it asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeshPermissionActivityTest {

  @Test
  public void aGrantedMicRequestClosesTheScreenAndAMissingExtraAsksNothing() {
    Application app = RuntimeEnvironment.getApplication();
    String[] mic = {Manifest.permission.RECORD_AUDIO};

    DeshPermissionActivity.Launcher.start(app, mic[0], "Mic", "Need mic", null,
        DeshPermissionActivity.Launcher.REQUEST_CODE_MIC, true);
    // getNextStartedActivity removes the intent it returns, so each launch is read once and in
    // order.
    Intent started = shadowOf(app).getNextStartedActivity();
    DeshPermissionActivity incomplete =
        Robolectric.buildActivity(DeshPermissionActivity.class, started).setup().get();
    assertNull(shadowOf(incomplete).getLastRequestedPermission());
    assertFalse(incomplete.isFinishing());

    DeshPermissionActivity.Launcher.start(app, mic[0], "Mic", "Need mic", "Open settings",
        DeshPermissionActivity.Launcher.REQUEST_CODE_MIC, true);
    started = shadowOf(app).getNextStartedActivity();
    DeshPermissionActivity activity =
        Robolectric.buildActivity(DeshPermissionActivity.class, started).setup().get();
    // The recorded request supplies both the asked permissions and the request code reused below.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertArrayEquals(mic, request.requestedPermissions);
    assertFalse(activity.isFinishing());

    // Taken before the grant, so any timestamp written while the result is handled is at least
    // this value.
    long asked = System.currentTimeMillis();
    // Grants the permission in the shadow application as well, so a permission check made while
    // the result is handled sees it granted.
    shadowOf(app).grantPermissions(mic);
    activity.onRequestPermissionsResult(request.requestCode, mic,
        new int[] {PackageManager.PERMISSION_GRANTED});
    assertTrue(activity.isFinishing());
    // The mic grant updates the prompt time, so it cannot be older than the moment just before the
    // grant.
    assertTrue(VoiceInputController.lastPromptTimeMillis >= asked);
  }
}
