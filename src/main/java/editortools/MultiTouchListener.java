/*
 * Moves a layer by the raw screen delta between touch events and keeps selection exclusive across
 * the editor's added views. At touch-down the layer's selection is recorded, so that lift can tell
 * a tap on an already selected text layer from a first tap. Such a tap packs the layer's centre,
 * scale and rotation, with the editor's measured size, into a TextLayer and hands it to callbacks
 * along with the text view. layerInfo must be set before the first touch, because every event
 * reads it.
 */
package editortools;

import android.view.MotionEvent;
import android.view.View;

import burhanrashid52.photoeditor.LayerInfo;
import burhanrashid52.photoeditor.PhotoEditor;

import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;
import com.ixtebex.R;

import texteditor.EditorCallbacks;

import ja.burhanrashid52.photoeditor.e_2;

/**
 * Touch handling of a layer on the photo editor: a touch selects the layer (and only it), a drag
 * moves it, and a tap on a text layer that was already selected opens it in the text editor.
 */
public final class MultiTouchListener implements View.OnTouchListener {
    public final EditorCallbacks callbacks;
    public LayerInfo layerInfo;
    public boolean isSelected;
    public float lastX;
    public float lastY;
    public boolean moved;
    public boolean wasSelected;

    public MultiTouchListener(EditorCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** An image layer starts unrotated and unmoved. */
    public static void initView(View rootView) {
        rootView.setRotation(0f);
        rootView.setTranslationX(0f);
        rootView.setTranslationY(0f);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        PhotoEditor editor = layerInfo.controller;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves, so view-local
                // coordinates would shift under the finger as the translation changes.
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                // The selection is saved before the loop below reselects layers, so the up handler
                // knows whether this layer was selected before this touch.
                wasSelected = isSelected;
                for (Object added : editor.addedViews) {
                    editor.setViewSelection((View) added, added == view);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // For example, raw x going from 100 to 112 moves the layer 12 px right, and the
                // deltas add up across moves.
                if (dx != 0f || dy != 0f) {
                    moved = true;
                    view.setTranslationX(view.getTranslationX() + dx);
                    view.setTranslationY(view.getTranslationY() + dy);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && wasSelected && layerInfo.type == ViewType.TEXT && callbacks != null) {
                    StickerEditText text = view.findViewById(R.id.photo_editor_text_view);
                    if (text != null) {
                        e_2.a_2 builder = new e_2.a_2();
                        builder.e = text;
                        // The centre is the layout centre plus the translation, which is where the
                        // layer sits on screen now. For example, left 0, right 200 and
                        // translationX 50 give x = 150.
                        builder.d = new TextLayer(
                                (view.getLeft() + view.getRight()) / 2f + view.getTranslationX(),
                                (view.getTop() + view.getBottom()) / 2f + view.getTranslationY(),
                                view.getScaleX(),
                                view.getRotation(),
                                editor.photoEditorView.getMeasuredWidth(),
                                editor.photoEditorView.getMeasuredHeight());
                        callbacks.editExistingText(view, builder.a());
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
