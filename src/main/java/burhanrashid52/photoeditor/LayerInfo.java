/*
 * Bundles a layer's root view, its ViewType and the owning PhotoEditor so one listener can reach
 * all three.
 */
package burhanrashid52.photoeditor;

import android.view.View;

import editortools.ViewType;

public final class LayerInfo {
    public final PhotoEditor controller;
    public final View view;
    public final ViewType type;

    public LayerInfo(PhotoEditor controller, View view, ViewType type) {
        this.controller = controller;
        this.view = view;
        this.type = type;
    }
}
