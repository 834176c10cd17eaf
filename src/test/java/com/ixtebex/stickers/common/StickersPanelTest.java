package com.ixtebex.stickers.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.common.ui.inflate.LazyView;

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
        KeyboardRig.idle();
        View panel = rig.root.findViewById(R.id.media_panel);

        assertEquals(View.VISIBLE, panel.getVisibility());
        LazyView page = (LazyView) panel.findViewById(R.id.media_third_lazy_view);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertNotNull(page.findInflated(StickersScreen.class));
        assertEquals(View.GONE, panel.findViewById(R.id.media_first_lazy_view).getVisibility());
    }
}
