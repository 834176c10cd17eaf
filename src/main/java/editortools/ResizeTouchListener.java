package editortools;

import android.view.MotionEvent;
import android.view.View;

import burhanrashid52.photoeditor.PhotoEditor;

/**
 * Resize handle of a layer: dragging it scales the layer by how far the finger is from the
 * layer's centre compared with where the drag started, within the editor's min and max scale.
 */
public final class ResizeTouchListener implements View.OnTouchListener {
    public final PhotoEditor editor;
    public final View rootView;
    public double startDistance;
    public float startScale;

    public ResizeTouchListener(PhotoEditor editor, View rootView) {
        this.editor = editor;
        this.rootView = rootView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        double[] center = editor.getViewLocation(rootView);
        double distance = Math.hypot(event.getRawX() - center[0], event.getRawY() - center[1]);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                editor.downX = event.getRawX();
                editor.downY = event.getRawY();
                startDistance = distance;
                startScale = rootView.getScaleX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDistance > 0) {
                    float scale = (float) (startScale * distance / startDistance);
                    scale = Math.max(editor.minScale, Math.min(editor.maxScale, scale));
                    rootView.setScaleX(scale);
                    rootView.setScaleY(scale);
                }
                editor.lastTouchX = event.getRawX();
                editor.lastTouchY = event.getRawY();
                return true;
            default:
                return true;
        }
    }
}
