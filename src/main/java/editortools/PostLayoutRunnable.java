package editortools;

import android.view.View;

import burhanrashid52.photoeditor.PhotoEditor;

/**
 * Puts a restored layer back where its TextLayer says, once it has been laid out: the saved centre
 * is scaled from the saved editor size to the current one, then scale and rotation are applied.
 */
public final class PostLayoutRunnable implements Runnable {
    public final PhotoEditor editor;
    public final View rootView;
    public final TextLayer layer;

    public PostLayoutRunnable(PhotoEditor editor, View rootView, TextLayer layer) {
        this.editor = editor;
        this.rootView = rootView;
        this.layer = layer;
    }

    @Override
    public void run() {
        View container = editor.photoEditorView;
        float factorX = layer.containerWidth > 0 ? container.getMeasuredWidth() / (float) layer.containerWidth : 1f;
        float factorY = layer.containerHeight > 0 ? container.getMeasuredHeight() / (float) layer.containerHeight : 1f;
        float centerX = (rootView.getLeft() + rootView.getRight()) / 2f;
        float centerY = (rootView.getTop() + rootView.getBottom()) / 2f;
        rootView.setTranslationX(layer.x * factorX - centerX);
        rootView.setTranslationY(layer.y * factorY - centerY);
        rootView.setScaleX(layer.scale);
        rootView.setScaleY(layer.scale);
        rootView.setRotation(layer.rotation);
    }
}
