package editortools;

import java.io.Serializable;

/**
 * Where a text layer sits in the photo editor: its centre (x, y, with translation), scale,
 * rotation, and the editor's measured size when it was saved, so a restore can place it again.
 */
public final class TextLayer implements Serializable {
    public final float x;
    public final float y;
    public final float scale;
    public final float rotation;
    public final int containerWidth;
    public final int containerHeight;

    public TextLayer(float x, float y, float scale, float rotation, int containerWidth, int containerHeight) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotation = rotation;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }
}
