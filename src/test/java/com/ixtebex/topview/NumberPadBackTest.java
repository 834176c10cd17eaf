/*
 * Turns translation off in the config and shows the keyboard. It then opens the menu and its
 * Number Pad tile and checks that the first key label is a digit. Last it taps ABC and checks that
 * the first key is a letter again.
 */
package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import appconfig.settings.AppConfig;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.internal.Reflection;

/**
 * The menu's Number Pad (in the Translation tile's place, with translation off) shows the digits,
 * and the bar's ABC button leads back to the letters.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberPadBackTest {

    @Test
    public void abcLeavesTheNumberPad() throws Exception {
        // The value is in place before the rig binds and the keyboard starts.
        AppConfig.setValue(
                "enable_translation", Reflection.getOrCreateKotlinClass(Boolean.class), "false");
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);
        assertTrue(ComposeTree.click(rig.root, "Menu"));
        // Frames run after each click so the tree shows the new state before the next label is
        // looked up.
        ImeWindow.frames();
        assertTrue(ComposeTree.click(rig.root, "Number Pad"));
        ImeWindow.frames();
        // Only the first key's label is checked: 1 on the number pad, q on the letter layout
        // below.
        assertEquals("1", rig.ime.mKeyboardSwitcher.getMainKeyboardView().getKeyboard().keys.get(0).label);

        assertTrue(ComposeTree.click(rig.root, "ABC"));
        ImeWindow.frames();
        assertEquals("q", rig.ime.mKeyboardSwitcher.getMainKeyboardView().getKeyboard().keys.get(0).label);
    }
}
