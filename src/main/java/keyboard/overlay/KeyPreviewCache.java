/*
 * Groups a preview style with two initially empty containers. One is a queue of preview views
 * available for reuse; the other maps each key to the preview view currently assigned to it.
 */
package keyboard.overlay;

import com.ixtebex.keyboard.layout.preview.KeyPreviewView;

import app.keyboard.attrs.KeyboardKey;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class KeyPreviewCache {
    public final PreviewStyle style;
    public final ArrayDeque<KeyPreviewView> recycledViews;
    public final HashMap<KeyboardKey, KeyPreviewView> activeViews;

    public KeyPreviewCache(PreviewStyle previewStyle) {
        style = previewStyle;
        recycledViews = new ArrayDeque<>();
        activeViews = new HashMap<>();
    }
}
