package editortools;

import android.view.View;

import burhanrashid52.photoeditor.PhotoEditor;

/** Close control of a layer: takes the layer off the editor and out of its lists. */
public final class DeleteViewListener implements View.OnClickListener {
    public final PhotoEditor editor;
    public final View rootView;
    public final ViewType viewType;

    public DeleteViewListener(PhotoEditor editor, View rootView, ViewType viewType) {
        this.editor = editor;
        this.rootView = rootView;
        this.viewType = viewType;
    }

    @Override
    public void onClick(View view) {
        if (editor.addedViews.remove(rootView)) {
            editor.photoEditorView.removeView(rootView);
            editor.removedViews.add(rootView);
            editor.viewTouchListeners.remove(rootView);
        }
    }
}
