/*
 * Defers visible-item reporting until a view's next layout. On its first layout change the
 * listener unregisters itself, then asks VisibleItemTracker to check each position from the first
 * to the last visible one of the given LinearLayoutManager.
 */
package app.keyboard.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
        public final LinearLayoutManager manager;
        public final VisibleItemTracker tracker;
        public LayoutChangeListener(final LinearLayoutManager manager, final VisibleItemTracker tracker) {
            this.manager = manager;
            this.tracker = tracker;
        }

        @Override
        public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
            // Removed first so later layouts do not report again; attach installs this listener
            // only when the list is not laid out or has a layout pending.
            view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
            final LinearLayoutManager manager = this.manager;
            for (int first = manager.findFirstVisibleItemPosition(), last = manager.findLastVisibleItemPosition(), position = first; position <= last; ++position) {
                VisibleItemTracker.reportVisibleItem(this.tracker, manager, position);
            }
    }
}
