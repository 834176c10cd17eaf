/*
 * Activity that sets the system bar appearance and then finishes at once during creation, so it
 * shows no screen of its own.
 */
package com.ixtebex.appconfig;

import android.os.Bundle;

import app.keyboard.core.DeviceUtils;

import androidx.appcompat.app.AppCompatActivity;

public final class ShortcutsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(savedInstanceState);
        finish();
    }
}
