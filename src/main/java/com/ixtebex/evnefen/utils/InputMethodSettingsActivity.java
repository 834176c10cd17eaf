/*
 * Acts as a short-lived step before the keyboard is enabled. If this input method is already
 * enabled, it opens the EvneFen activity. Otherwise it drops launches within one second of the
 * last one, logs an analytics event and shows a long toast, except on one manufacturer at SDK
 * level 36. Every path finishes the activity inside onCreate.
 */
package com.ixtebex.evnefen.utils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.example.android.softkeyboard.evnefen.EvneFen;

import base.BaseActivity;
import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.Manufacturer;

public final class InputMethodSettingsActivity extends BaseActivity {

    /**
     * Static, so the one-second window spans activity instances for the life of the process.
     */
    public static long lastClickTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (DeviceUtils.isOwnInputMethodEnabled(this)) {
            startActivity(new Intent(this, EvneFen.class));
            finish();
            return;
        }
        // Ignore repeated launches within one second.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            finish();
            return;
        }
        lastClickTime = now;

        AnalyticsLogger.logEvent(
                AnalyticsEvent.IME_SETTINGS_BEFORE_ENABLE_CLICKED);
        if (Manufacturer.Companion.getCurrent() != Manufacturer.VIVO ||
                Build.VERSION.SDK_INT != 36) {
            Toast.makeText(this, getString(2132083010), Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
