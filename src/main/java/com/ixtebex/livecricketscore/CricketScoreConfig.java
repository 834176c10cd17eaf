/*
 * Holds the config endpoints for live scores and turns a fetched config response into a Config.
 * resolveConfig parses the body with Moshi's ConfigJson adapter and validates the four theme
 * colors. It builds a Theme from them, or uses the fallback theme if any check fails. The static
 * block builds the fallback theme, then a default Config with no assets and time 0, then the
 * adapter. A null body, or one that parses to null, yields that default Config.
 */
package com.ixtebex.livecricketscore;

import android.graphics.Color;

import kotlin.collections.EmptyList;

import app.keyboard.core.GsonHolder2;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Set;

import app.qualaria.Config;
import app.qualaria.Theme;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import appconfig.settings.ValueSupplier;

import kotlin.text.StringsKt;

public final class CricketScoreConfig {
    /**
     * Each constant supplies its config URL through getValue and uses its constant name as the
     * option description.
     */
    public enum Item implements ValueSupplier<String> {
        LIVE("https://score.service.example/v1/config"),
        TEST("https://score.service.example/test/config");

        private final static EnumEntries<Item> $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        Item(String str) {
            value = str;

        }

        public static EnumEntries<Item> getEntries() {
            return $ENTRIES;
        }

        public String getOptionDescription() {
            return name();
        }

        @Override
        public String getValue() {
            return value;
        }

    }

    public static final Config defaultConfig;

    public static final ThemeResolver resolver;

    public static final Theme fallbackTheme;

    public static final JsonAdapter<ConfigJson> configAdapter;

    public static final class ThemeResolver {

        /**
         * Malformed JSON is not caught here; exceptions from the adapter reach the caller.
         */
        public static Config resolveConfig(String responseBody) throws IOException {
            if (responseBody == null) {
                return defaultConfig;
            }

            ConfigJson config = configAdapter.fromJson(responseBody);
            if (config == null) {
                return defaultConfig;
            }

            Theme theme;
            // Not null here, because the adapter rejects a missing or null theme.
            ThemeJson themeJson = config.themeJson;
            String bgColor = themeJson.backgroundColor;
            String textColor = themeJson.secondaryColor;
            String accentColor = themeJson.primaryColor;
            String duplicateColor = themeJson.textColor;
            // The checks pass false for the background and text colors and true for the primary
            // and secondary colors. All four must pass, or the whole theme falls back.
            if (!ThemeJson.isValidHexColor(bgColor, false)
                    || !ThemeJson.isValidHexColor(accentColor, true)
                    || !ThemeJson.isValidHexColor(textColor, true)
                    || !ThemeJson.isValidHexColor(duplicateColor, false)) {

                theme = fallbackTheme;
            } else {
                // The last two colors are the text color with its leading '#' dropped and an alpha
                // prefix added. For #FFFFFF they become #B3FFFFFF and #CCFFFFFF, which parseColor
                // reads as ARGB with alpha 0xB3 and 0xCC.
                theme = new Theme(Color.parseColor(themeJson.backgroundColor), Color.parseColor(accentColor),
                        Color.parseColor(textColor), Color.parseColor(duplicateColor),
                        Color.parseColor("#B3" + (duplicateColor != null ? StringsKt.drop(duplicateColor, 1) : null)),
                        Color.parseColor("#CC" + (duplicateColor != null ? StringsKt.drop(duplicateColor, 1) : null)));

            }
            // Assets and update time come from the payload even when the theme falls back.
            return new Config(config.assetsUrls, theme, config.lastUpdatedTime);

        }
    }

    static {
        // The fallback theme is built before defaultConfig, which uses it, and the adapter is
        // built last from the shared Moshi instance.
        resolver = new ThemeResolver();
        // Default fallback theme
        Theme theme = new Theme(Color.parseColor("#00175F"), Color.parseColor("#19398A"),
                Color.parseColor("#4761A1"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#B3" + StringsKt.drop("#FFFFFF", 1)), Color.parseColor("#CC" + StringsKt.drop("#FFFFFF", 1)));
        fallbackTheme = theme;

        Config config = new Config(EmptyList.INSTANCE, theme, 0L);
        defaultConfig = config;

        Moshi jsonDelegate = GsonHolder2.serializer;
        Set<Annotation> nameSet = Util.NO_ANNOTATIONS;
        configAdapter = jsonDelegate.adapter(ConfigJson.class, nameSet, null);

    }

}
