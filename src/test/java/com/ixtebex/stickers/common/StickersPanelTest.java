/*
 * Two Robolectric tests drive the keyboard through KeyboardRig. Each binds it to a plain text
 * field, taps the top view's sticker button and idles before reading the media panel. The first
 * checks which lazy page becomes visible. The second puts a file in the custom stickers folder
 * before the panel opens, so the sticker list has an entry to load and inspect.
 */
package com.ixtebex.stickers.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.ImeWindow;
import com.ixtebex.MediaSendSetup;
import com.ixtebex.ScreenTaps;

import app.media.MediaItem;
import app.stickers.custom.StickerPanelView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top bar's sticker button opens the sticker page of the media panel. */
@RunWith(RobolectricTestRunner.class)
public class StickersPanelTest {

    @Test
    public void stickerButtonOpensTheStickerPage() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        rig.ime.topView.onStickerClicked();
        // Lets the main-thread work posted by the tap run before the panel's views are read.
        KeyboardRig.idle();
        View panel = rig.root.findViewById(R.id.media_panel);

        assertEquals(View.VISIBLE, panel.getVisibility());
        LazyView page = (LazyView) panel.findViewById(R.id.media_third_lazy_view);
        assertEquals(View.VISIBLE, page.getVisibility());
        // Visibility alone is not enough: findInflated must also return a StickersScreen from the
        // third page.
        assertNotNull(page.findInflated(StickersScreen.class));
        assertEquals(View.GONE, panel.findViewById(R.id.media_first_lazy_view).getVisibility());
    }

    @Test
    public void aSavedCustomStickerIsNeitherARecentNorAFavourite() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        File dir = new File(rig.ime.getFilesDir(), "custom_stickers");
        // The folder and an empty file are created before the window is shown and before the
        // sticker button is tapped.
        dir.mkdirs();
        new File(dir, "1700000000000.webp").createNewFile();
        ImeWindow.show(rig);
        rig.ime.topView.onStickerClicked();
        KeyboardRig.idle();
        ViewGroup tabs = rig.root.findViewById(R.id.media_view_5ea);
        MediaSendSetup.waitUntil(() -> tabs.getChildCount() > 0);
        // The tabs are added after the panel opens, so the test waits for at least one child
        // before tapping the first.
        tabs.getChildAt(0).performClick();
        // Waits until the panel view exists and its model returns a non-empty list for the empty
        // query, so get(0) below has an item to read.
        MediaSendSetup.waitUntil(() -> ScreenTaps.find(rig.root, StickerPanelView.class) != null
                && !ScreenTaps.find(rig.root, StickerPanelView.class).vm.loadStickers("").isEmpty());

        MediaItem sticker = (MediaItem) ScreenTaps.find(rig.root, StickerPanelView.class).vm.loadStickers("").get(0);
        // The seeded sticker must report false for both isRemote and isCached, which the messages
        // tie to the recent and favourite markers.
        assertFalse("shown as a recent", sticker.isRemote());
        assertFalse("shown as a favourite", sticker.isCached());
    }
}
