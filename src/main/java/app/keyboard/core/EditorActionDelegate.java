/*
 * Forwards each editor action unchanged to the wrapped listener and returns its result.
 * ThrottledEditorActionListener holds one of these as its delegate.
 */
package app.keyboard.core;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionDelegate
        implements TextView.OnEditorActionListener {
    public final TextView.OnEditorActionListener delegate;

    public EditorActionDelegate(TextView.OnEditorActionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return this.delegate.onEditorAction(v, actionId, event);
    }
}
