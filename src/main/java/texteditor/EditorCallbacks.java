package texteditor;

import android.view.View;

import ja.burhanrashid52.photoeditor.e_2;

/** What the photo editor asks of its screen: open a text layer (its root view and text model) in the text editor. */
public interface EditorCallbacks {
    void editExistingText(View view, e_2 textModel);
}
