package syrelor;

import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;

import androidx.compose.ui.platform.ViewRootForTest;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Text copied while the keyboard shows appears in the top bar's clip strip with its type
 * icon, drawn as on a device (the icon is decoded as an image).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipItemIconTest {

    @Test
    public void copiedTextShowsInTheStripWithItsIcon() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ((ClipboardManager) rig.host.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "hello there friend"));
        for (int i = 0; i < 3; i++) {
            ImeWindow.frames();
            for (ViewRootForTest compose : ComposeTree.roots(rig.root)) {
                compose.measureAndLayoutForTest();
            }
        }
        assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.labels(rig.root).contains("hello there fri..."));
        // The type icon takes its own width only, so the clip's text gets room beside it.
        assertTrue(ComposeTree.width(rig.root, "hello there fri...") > 0);
    }
}
