/*
 * Scrolls a settings screen to the row named by settingsName. It first consumes the fragment's
 * highlight argument, then scans the container's direct children for Highlightable views and picks
 * the first whose settings name matches. It then posts a ViewRunnable on the scroll view after 500
 * ms, and any missing view or match makes it return quietly.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToSettingRunnable implements Runnable {
    public final View anchorView;
    public final HighlightFragment fragment;
    public final View parentView;
    public final String settingsName;

    public ScrollToSettingRunnable(View anchorView, HighlightFragment fragment, View parentView, String settingsName) {
        this.anchorView = anchorView;
        this.fragment = fragment;
        this.parentView = parentView;
        this.settingsName = settingsName;
    }

    @Override
    public final void run() {
        // The highlight request is consumed so it isn't applied again
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            bundle.remove("highlight");
        }

        View view = this.parentView;
        ViewGroup viewGroup = (ViewGroup) view.findViewById(2131428736);
        // The argument was removed before this lookup, so the request is dropped even when the
        // container, a match or the scroll view is missing.
        if (viewGroup == null) {
            return;
        }

        IntRange range = RangesKt.until(0, viewGroup.getChildCount());
        ArrayList destination = new ArrayList();

        // Only direct children are checked, so Highlightable views nested deeper inside a child
        // are not found.
        for (int i : range) {
            View childAt = viewGroup.getChildAt(i);
            Highlightable highlightable = null;
            if (childAt instanceof Highlightable) {
                highlightable = (Highlightable) childAt;
            }
            if (highlightable != null) {
                destination.add(highlightable);
            }
        }

        Highlightable match = null;
        for (Object candidate : destination) {
            // areEqual treats two nulls as equal, so a null settingsName matches a row whose name
            // is also null.
            if (Intrinsics.areEqual(((Highlightable) candidate).getSettingsName2(), this.settingsName)) {
                match = (Highlightable) candidate;
                break;
            }
        }
        if (match == null) {
            return;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(2131428529);
        if (nestedScrollView == null) {
            return;
        }
        nestedScrollView.postDelayed(new ViewRunnable(nestedScrollView, 0, match), 500L);
    }
}
