package com.ixtebex.appconfig;

import android.os.Bundle;

import app.keyboard.core.DeviceUtils;

import i.d_2;

public final class ShortcutsActivity extends d_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(savedInstanceState);
        finish();
    }
}
