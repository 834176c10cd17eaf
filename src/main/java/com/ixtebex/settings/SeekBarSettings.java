/*
 * Maps each seek-bar preference name to the model that converts between its slider index and its
 * scale, and looks models up by name.
 */
package com.ixtebex.settings;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import logging.ErrorLogger;

public final class SeekBarSettings {

    public static final Map<String, SeekBarSetting> SEEK_BAR_SETTINGS =
            MapsKt.mapOf(
                    new Pair<>(
                            "keyboard_size_multiplier", SeekBarSetting.DEFAULT_SETTING),
                  new Pair<>(
                            "key_font_size_multiplier",
                            new SteppedSliderModel(SeekBarSetting.SCALE_STEPS, SeekBarSetting.SCALE_DEFAULT)));

    public static SeekBarSetting getSeekBarSetting(String settingsName) {
        SeekBarSetting setting = SEEK_BAR_SETTINGS.get(settingsName);
        // An unknown name is logged and null is returned, so callers get no fallback model.
        if (setting == null) {
            String errorMsg = "No seekbar setting defined for settingsName=" + settingsName + ". Add an entry in SEEK_BAR_SETTINGS.";
           ErrorLogger.logError(errorMsg);
        }
        return setting;
    }
}
