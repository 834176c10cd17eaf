package editortools;

/** Told by BrushDrawingController when a stroke starts or ends (PhotoEditor registers itself). */
public interface BrushViewChangeListener {
    default void onStartDrawing() {
    }

    default void onStopDrawing() {
    }
}
