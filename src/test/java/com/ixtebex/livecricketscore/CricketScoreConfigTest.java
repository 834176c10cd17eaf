/*
 * Checks how CricketScoreConfig.ThemeResolver turns the config endpoint's JSON body into an
 * app.qualaria.Config. Asset URLs and the update time are copied over, and the theme colours are
 * parsed. A body that is null, or whose theme holds one colour it refuses, yields shared default
 * objects. The tests compare those defaults with assertSame, so the resolver must hand back the
 * very instances CricketScoreConfig holds, not copies.
 */
package com.ixtebex.livecricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;


import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cricket banner config as the config endpoint answers it: theme colours and their fallback. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class CricketScoreConfigTest {

    @Test
    public void validThemeIsUsedAndTextColourGetsAlphaVariants() throws Exception {
        String body = "{\"assets\":[\"https://cdn.example/bg.webp\"],\"theme\":{\"backgroundColor\":\"#102030\","
                + "\"primaryColor\":\"#405060\",\"secondaryColor\":\"#708090\",\"textColor\":\"#FFEE00\"},"
                + "\"last_updated_time\":1700000000}";
        app.qualaria.Config config = CricketScoreConfig.ThemeResolver.resolveConfig(body);

        assertEquals(Arrays.asList("https://cdn.example/bg.webp"), config.assetsUrls);
        assertEquals(1700000000L, config.lastUpdatedTime);
        assertEquals(Color.parseColor("#102030"), config.theme.backgroundColor);
        // textColorLow is the six-digit textColor with the alpha byte B3 put in front, so #FFEE00
        // becomes #B3FFEE00.
        assertEquals(Color.parseColor("#B3FFEE00"), config.theme.textColorLow);
    }

    @Test
    public void oneInvalidColourFallsBackToTheWholeDefaultTheme() throws Exception {
        // An eight-digit text colour is not allowed, since the alpha variants are built from it.
        String body = "{\"theme\":{\"backgroundColor\":\"#102030\",\"primaryColor\":\"#405060\","
                + "\"secondaryColor\":\"#708090\",\"textColor\":\"#80FFEE00\"}}";
        app.qualaria.Config config = CricketScoreConfig.ThemeResolver.resolveConfig(body);

        assertSame(CricketScoreConfig.fallbackTheme, config.theme);
        // The body has no last_updated_time, so it reads as 0 even though the theme was replaced.
        assertEquals(0L, config.lastUpdatedTime);
    }

    @Test
    public void noBodyGivesTheDefaultConfig() throws Exception {
        // A null body returns the shared defaultConfig object itself.
        assertSame(CricketScoreConfig.defaultConfig, CricketScoreConfig.ThemeResolver.resolveConfig(null));
    }
}
