/*
 * Layout-change listener that runs the panel's card slide between two views only once.
 */
package listeners;

import android.view.View;

public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    public final AssistantPanel panel;
    public final View first;
    public final View second;

    public OneShotLayoutListener(AssistantPanel panel, View first, View second) {
        this.panel = panel;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first keeps later layout passes from starting the slide again.
        v.removeOnLayoutChangeListener(this);
        panel.animateCardSlide(first, second);
    }
}
