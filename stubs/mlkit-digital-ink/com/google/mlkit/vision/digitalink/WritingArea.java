// Stand-in for com.google.mlkit.vision.digitalink.WritingArea (ML Kit digital ink, not served by
// the registries here): the size of the surface the ink was drawn on.
package com.google.mlkit.vision.digitalink;

public class WritingArea {
    private final float width;
    private final float height;

    public WritingArea(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
