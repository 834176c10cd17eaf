/*
 * Reports items of a RecyclerView with a LinearLayoutManager once enough of each is on screen.
 * attach resets state and checks the current visible range, either at once or, if layout is
 * pending, through a one-shot LayoutChangeListener. It also adds a scroll listener that checks one
 * edge item per scroll event. Every check goes through reportVisibleItem, which passes the item
 * view's tag to the callback at most once per position until the next attach.
 */
package app.keyboard.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

public final class VisibleItemTracker<T> {
    public final kotlin.jvm.functions.Function1<T, kotlin.Unit> callback;
    /**
     * Fixed at 20 by the constructor: an item counts once at least 20% of its area is visible.
     */
    public final int minVisiblePercent;
    /**
     * Holds adapter positions already reported; it is keyed by position rather than by item, so a
     * different item later bound to a reported position is skipped.
     */
    public final LinkedHashSet reportedPositions;
    private View.OnLayoutChangeListener layoutListener;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * @param transformer called once per position with the item's tag when enough of the item is visible.
     */
    public VisibleItemTracker(kotlin.jvm.functions.Function1<T, kotlin.Unit> transformer) {
        this.callback = transformer;
        this.minVisiblePercent = 20;
        this.reportedPositions = new LinkedHashSet<>();
    }

    /**
     * Static, so LayoutChangeListener and the scroll listener can call it with an explicit
     * tracker; it returns silently at any failed check.
     */
    public static final void reportVisibleItem(final VisibleItemTracker tracker, final LinearLayoutManager linearLayoutManager, final int position) {
        final Set reportedPositions = tracker.reportedPositions;
        final View itemView = linearLayoutManager.findViewByPosition(position);
        if (itemView != null) {
            Object tag;
            // Only views carrying a non-null tag under this id are eligible, and that tag object
            // is what the callback receives.
            tag = itemView.getTag(2131428888);
            if (tag != null) {
                if (!reportedPositions.contains(position)) {
                    final int minPercent = tracker.minVisiblePercent;
                    final Rect rect = new Rect();
                    // Visibility 0 is View.VISIBLE, and a view with no parent is detached, so
                    // neither of those views can count as on screen.
                    if (itemView.getVisibility() == 0 && itemView.getParent() != null) {
                        if (itemView.getGlobalVisibleRect(rect)) {
                            final float visibleArea = rect.width() * rect.height();
                            final float totalArea = itemView.getWidth() * itemView.getHeight();
                            // Areas are int products converted to float. Example: a 100x200 view
                            // showing 100x40 gives 4000 / 20000 * 100 = 20, which meets the
                            // threshold; 100x39 gives 19.5 and is not reported.
                            if (visibleArea / totalArea * 100 >= minPercent) {
                                // Added before the callback runs, so a callback that triggers
                                // another check of this position does not report it twice.
                                reportedPositions.add(position);
                                tracker.callback.invoke(tag);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches the tracker to a RecyclerView, enabling it to detect visible items.
     *
     * @param recyclerView The RecyclerView instance to attach to.
     * @note The layout manager of the RecyclerView must be a LinearLayoutManager.
     */

    public final void attach(final RecyclerView recyclerView) {
            // Without a LinearLayoutManager nothing changes: existing listeners stay attached and
            // reported positions are kept.
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((layoutManager instanceof LinearLayoutManager) ? layoutManager : null);
            if (linearLayoutManager == null) {
                return;
            }
            // Dropping earlier listeners first lets attach run again on the same view without
            // doubling callbacks.
            if (this.layoutListener != null) {
                recyclerView.removeOnLayoutChangeListener(this.layoutListener);
            }
            if (this.scrollListener != null) {
                recyclerView.removeOnScrollListener(this.scrollListener);
            }
            this.reportedPositions.clear();
            // Positions are only reliable after a finished layout, so otherwise the check waits
            // for the next layout change.
            if (recyclerView.isLaidOut() && !recyclerView.isLayoutRequested()) {
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                final int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (position <= lastPosition) {
                    while (true) {
                        reportVisibleItem(this, linearLayoutManager, position);
                        if (position == lastPosition) {
                            break;
                        }
                         ++position;
                    }
                }
            } else {
                this.layoutListener = (View.OnLayoutChangeListener)new LayoutChangeListener(linearLayoutManager, this);
                recyclerView.addOnLayoutChangeListener(this.layoutListener);
            }
            recyclerView.addOnScrollListener(this.scrollListener = new RecyclerView.OnScrollListener() {

                @Override
                public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((layoutManager instanceof LinearLayoutManager) ? layoutManager : null);
                    if (linearLayoutManager == null) {
                        return;
                    }
                    // Scrolling forward reveals items at the end, scrolling back at the start
                    int position;
                    // When dx and dy are both zero, the else branch runs and checks the first
                    // visible position.
                    if (dx > 0 || dy > 0) {
                        position = linearLayoutManager.findLastVisibleItemPosition();

                    }
                    else {
                        position = linearLayoutManager.findFirstVisibleItemPosition();
                    }
                    final VisibleItemTracker tracker = VisibleItemTracker.this;
                    reportVisibleItem(tracker, linearLayoutManager, position);
                }
            });
        }

}
