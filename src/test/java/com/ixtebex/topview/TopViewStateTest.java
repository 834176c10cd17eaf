/*
 * Calls featureIcons on the default top-view state, with the settings icon as the left icon, once
 * for the shortcut row and once for the menu row. It checks each row's icon list and last icon.
 * The test runs with the plain Application, so the app's own start-up does not run.
 */
package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import app.ui.compose.IconState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feature row of the unified menu: its order, and the mic taken out as the last icon only for shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopViewStateTest {

    @Test
    public void shortcutRowEndsWithLeftIconAndTheMicIsItsLastIcon() {
        TopViewState state = TopViewState.DEFAULT;
        IconState left = IconState.NormalIconState.settingsState;

        // true builds the shortcut row: the left icon ends the list and the mic is set as
        // lastIcon.
        TopViewState.FeatureIconsState row = state.featureIcons(left, true);
        List<IconState> icons = row.icons;

        // Five icons in order: sticker, clipboard, custom font, translation, then the left icon
        // passed in.
        assertEquals(5, icons.size());
        assertEquals(IconState.NormalIconState.NormalIconType.STICKER,
                ((IconState.NormalIconState) icons.get(0)).icon);
        // assertSame checks identity for the clipboard state and the left icon, while the other
        // positions are checked by icon type only.
        assertSame(IconState.NormalIconState.clipboardState, icons.get(1));
        assertEquals(IconState.NormalIconState.NormalIconType.CUSTOM_FONT,
                ((IconState.NormalIconState) icons.get(2)).icon);
        assertEquals(IconState.NormalIconState.NormalIconType.TRANSLATION,
                ((IconState.NormalIconState) icons.get(3)).icon);
        assertSame(left, icons.get(4));
        assertSame(state.micIconState, row.lastIcon);
    }

    @Test
    public void menuRowHasNoMicAndNoLastIcon() {
        // false builds the menu row: five icons again, and lastIcon stays null.
        TopViewState.FeatureIconsState row =
                TopViewState.DEFAULT.featureIcons(IconState.NormalIconState.settingsState, false);

        assertEquals(5, row.icons.size());
        assertNull(row.lastIcon);
    }
}
