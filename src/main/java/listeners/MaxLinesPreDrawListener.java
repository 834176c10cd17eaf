/*
 * One-shot pre-draw listener that caps a TextView at two lines when its first layout has more than
 * one line.
 */
package listeners;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class MaxLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final TextView textView;

    public MaxLinesPreDrawListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onPreDraw() {
        Layout layout = textView.getLayout();
        // Before a layout exists, the listener stays registered and drawing proceeds, so the check
        // repeats on the next pre-draw.
        if (layout == null) {
            return true;
        }
        if (layout.getLineCount() > 1) {
            textView.setMaxLines(2);
        }
        textView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
