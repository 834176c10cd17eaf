package com.ixtebex.common.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import java.util.Objects;

/**
 * Horizontal LinearLayoutManager which:
 *
 * <p>1.- Scrolls to an item by applying the provided offset.
 *
 * <p>2.- Applies the provided offset when using smoothScrolling.
 *
 */
public final class SmoothScrollByOffsetLinearLayoutManager extends LinearLayoutManager {

    public final int offset;

    public SmoothScrollByOffsetLinearLayoutManager(Context context, int offset) {
        // Orientation 0 is horizontal, not reversed; the offset stays fixed for the manager's
        // lifetime.
        super(context, 0, false);
        this.offset = offset;
    }

    @Override
    public void scrollToPosition(int position) {
        // Forwards the position together with the stored offset.
        scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final OffsetSmoothScroller linearSmoothScroller =
                new OffsetSmoothScroller(Objects.requireNonNull(recyclerView.getContext()), offset);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public static final class OffsetSmoothScroller extends LinearSmoothScroller {

        public final int offset;

        public OffsetSmoothScroller(Context context, int offset) {
            super(context);
            this.offset = offset;
        }

        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example with no snap preference and offset 8: viewStart 10, boxStart 30 gives 28;
            // viewStart 40, viewEnd 120, boxEnd 100 gives -28.
            int dt = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            if (snapPreference == -1) {
                // Snapping to the start: shift by the offset.
                dt += offset;
            } else if (snapPreference == 1) {
                // Snapping to the end: shift back by the offset.
                dt -= offset;
            } else if (snapPreference == 0) {
                // No snap preference: align to whichever side is out of view.
                int dtStart = boxStart - viewStart;
                if (dtStart > 0) {
                    dt = dtStart + offset;
                } else {
                    int dtEnd = boxEnd - viewEnd;
                    // When the view already lies within both edges, the value from super is kept
                    // unchanged.
                    if (dtEnd < 0) {
                        dt = dtEnd - offset;
                    }
                }
            }
            return dt;
        }
    }
}
