package com.ixtebex.clipboard.clipboardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;

import app.ui.compose.IconState.NormalIconState.NormalIconType;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.ScreenTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 23: a copied text shows as a card in the clipboard panel's recent list (not in the hidden pinned one). */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPanelListTest {

    @Test
    public void copiedTextShowsInTheRecentList() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);
        ((ClipboardManager) rig.host.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "hello there friend"));
        ImeWindow.frames();
        rig.ime.topView.onShortcutAction(NormalIconType.CLIPBOARD);
        ImeWindow.frames();
        rig.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rig.root.layout(0, 0, rig.root.getMeasuredWidth(), rig.root.getMeasuredHeight());
        ImeWindow.frames();

        View recent = rig.root.findViewById(R.id.clipboard_recent_list);
        assertEquals(View.VISIBLE, recent.getVisibility());
        assertNotNull("no card of the copied text", ScreenTaps.find(recent, "hello there friend"));
    }
}
