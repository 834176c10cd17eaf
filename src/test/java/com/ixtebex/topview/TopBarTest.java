package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The top bar shows above the keys with its menu, feature icons and mic; its buttons open
 * what they name (settings opens the app's home screen, the menu opens the unified feature menu);
 * a menu tile disabled for the field does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TopBarTest {

    @Test
    public void barShowsItsIconsAndItsButtonsOpenWhatTheyName() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);

        List<String> labels = ComposeTree.labels(rig.root);
        assertTrue(labels.toString(), labels.containsAll(
                Arrays.asList("Menu", "Stickers", "Clipboard", "Custom font", "Settings", "Voice typing")));
        // The mic is the action button only; it takes no room in the icon row.
        assertEquals(labels.toString(), 1, Collections.frequency(labels, "Voice typing"));

        assertTrue(ComposeTree.click(rig.root, "Settings"));
        KeyboardRig.idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixtebex.home.HomeActivity", started.getComponent().getClassName());

        assertTrue(ComposeTree.click(rig.root, "Menu"));
        ImeWindow.frames();
        View menu = rig.root.findViewById(com.ixtebex.R.id.unified_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());

        // The field takes no images, so the menu's Text Sticker is disabled for it: a tap opens nothing.
        assertTrue(ComposeTree.click(rig.root, "Text Sticker"));
        ImeWindow.frames();
        assertEquals(View.VISIBLE, menu.getVisibility());
    }
}
