/*
 * Pairs an inline suggestion's info with the FrameLayout it was inflated into. The controller
 * keeps a list of these as state and detaches each view when clearing.
 */
package app.autofill;

import android.view.inputmethod.InlineSuggestionInfo;
import android.widget.FrameLayout;

/** An inline autofill suggestion together with the view it was inflated into. */
public final class InflatedSuggestion {
    public final InlineSuggestionInfo info;
    public final FrameLayout view;

    public InflatedSuggestion(InlineSuggestionInfo info, FrameLayout view) {
        // Only info is null-checked; a null info throws here.
        info.getClass();
        this.info = info;
        this.view = view;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof InflatedSuggestion) {
                InflatedSuggestion other = (InflatedSuggestion) o;
                // Info is compared through Intrinsics.areEqual and the view through its own
                // equals. These are the same two fields that hashCode combines.
                if (kotlin.jvm.internal.Intrinsics.areEqual(info, other.info) && view.equals(other.view)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = info.hashCode() * 31;
        return view.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AutoFillSuggestion(info=" + info + ", view=" + view + ")";
    }
}
