package editortools;

import android.view.MotionEvent;
import android.view.View;

import burhanrashid52.photoeditor.PhotoEditor;

/**
 * Rotate handle of a layer: dragging it turns the layer by the change of the finger's angle
 * around the layer's centre since the drag started.
 */
public final class RotateTouchListener implements View.OnTouchListener {
    public final PhotoEditor editor;
    public final View rootView;
    public double startAngle;

    public RotateTouchListener(PhotoEditor editor, View rootView) {
        this.editor = editor;
        this.rootView = rootView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        double[] center = editor.getViewLocation(rootView);
        double angle = Math.toDegrees(Math.atan2(event.getRawY() - center[1], event.getRawX() - center[0]));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAngle = angle;
                editor.rotation = rootView.getRotation();
                return true;
            case MotionEvent.ACTION_MOVE:
                rootView.setRotation((float) (editor.rotation + angle - startAngle));
                return true;
            default:
                return true;
        }
    }
}
