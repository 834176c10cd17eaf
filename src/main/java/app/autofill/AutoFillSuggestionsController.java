/*
 * Keeps the inflated inline autofill suggestions in a Compose state list that the host composable
 * reads. It logs analytics when a suggestion view is clicked or long-clicked through the two
 * handler classes. clearSuggestions detaches each view and resets the list before dismissing the
 * top view. The nested AutoFillSizes holds view dimensions and text tint with field-by-field
 * equality.
 */
package app.autofill;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.util.Size;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InlineSuggestionInfo;

import app.analytics.AnalyticsEvent;
import app.core.ImeService;

import kotlin.collections.EmptyList;
import kotlin.collections.ArraysKt;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Job;

import logging.EventLogger;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import app.analytics4.AnalyticsLogger;

import app.ui.extensions.ViewExtensionsKt;

/**
 * Holds the currently inflated autofill suggestions and reports when one of them is used.
 */
public final class AutoFillSuggestionsController {
    public AutoFillSizes suggestion;
    public Job scope;
    public final ImeService inputService;
    /**
     * Uses structural equality, so writing a list equal to the current one does not notify
     * readers. It starts as Kotlin's EmptyList.
     */
    public final MutableState<List<InflatedSuggestion>> suggestionsState;

    public AutoFillSuggestionsController(ImeService inputService) {
        this.inputService = inputService;
        suggestionsState = SnapshotStateKt.mutableStateOf((List<InflatedSuggestion>) (List) EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Logs that the given suggestion was picked, with the app, source, type, pin state and hints. */
    public static final void reportSuggestionUsed(AutoFillSuggestionsController manager, InlineSuggestionInfo info) {
        manager.getClass();
        AnalyticsEvent event = AnalyticsEvent.AUTOFILL_SUGGESTION_USED;
        String packageName = null;
        // The event is logged twice: first here with no parameters, then below through EventLogger
        // with the parameter pairs.
        AnalyticsLogger.logEvent(event, null, null);
        EditorInfo currentInputEditorInfo = manager.inputService.getCurrentInputEditorInfo();
        if (currentInputEditorInfo != null) {
            packageName = currentInputEditorInfo.packageName;
        }
        // A missing editor info and a null package name both log an empty string for used_in_app.
        String usedInApp = packageName == null ? "" : packageName;

        String source = info.getSource();
        String sourceName;
        // Only the two exact source strings are mapped; any other source is logged as unknown.
        if (source.equals("android:platform")) {
            sourceName = "platform";
        } else if (source.equals("android:autofill")) {
            sourceName = "autofill";
        } else {
            sourceName = "unknown";
        }

        String type = info.getType();
        // For example, android:autofill:action gives action, while any type other than the two
        // checked strings keeps the default unknown.
        String typeName = "unknown";
        if (type.equals("android:autofill:action")) {
            typeName = "action";
        } else if (type.equals("android:autofill:suggestion")) {
            typeName = "suggestion";
        }

        // Pinned is logged as the text true or false.
        String pinned = String.valueOf(info.isPinned());
        String[] autofillHints = info.getAutofillHints();
        // Parameters go as alternating key and value strings. Hints are joined with a comma and
        // space and limit -1, so nothing is truncated. The hints username and password give
        // "username, password", and null hints give an empty string.
        EventLogger.logWithParams(event, "used_in_app", usedInApp, "source", sourceName, "type", typeName, "pinned", pinned,
                "hints", autofillHints != null ? ArraysKt.joinToString(autofillHints, ", ", "", "", -1, "...", null) : "");
    }

    /** Sets the margin and padding of the style bundle to zero on every side. */
    @SuppressLint("RestrictedApi")
    public static void removeSpacing(androidx.autofill.inline.common.ViewStyle.Builder styleBuilder) {
        // Edits the builder in place and returns nothing, so the caller keeps building on the same
        // instance with margin and padding already zeroed.
        styleBuilder.setLayoutMargin(0, 0, 0, 0);
        styleBuilder.setPadding(0, 0, 0, 0);
    }

    // Detaches every suggestion view, empties the list and dismisses the top view
    public final void clearSuggestions() {
        MutableState state = this.suggestionsState;
        // With no suggestions the method returns at once, so dismissTopView is not called.
        if (((List) state.getValue()).isEmpty()) {
            return;
        }
        // Each view is detached while the old list is still readable here; after the write below
        // they are no longer reachable through the state.
        Iterator iterator = ((List) state.getValue()).iterator();
        while (iterator.hasNext()) {
            ViewExtensionsKt.removeFromParent(((InflatedSuggestion) iterator.next()).view);
        }
        state.setValue(EmptyList.INSTANCE);
        // The top view is dismissed only after the state has been emptied.
        inputService.dismissTopView();
    }

    /** Dimensions and colours used for the suggestion views. */
    public static final class AutoFillSizes {
        public final int autoFillSuggestionViewHeight;
        public final int autoFillSuggestionViewMinWidth;
        public final int autoFillSuggestionViewMaxWidth;
        public final ColorStateList primaryTextColorTintColor;
        public final Size minSize;
        public final Size maxSize;

        public AutoFillSizes(int autoFillSuggestionViewHeight, int autoFillSuggestionViewMinWidth,
                int autoFillSuggestionViewMaxWidth, ColorStateList primaryTextColorTintColor, Size minSize, Size maxSize) {
            this.autoFillSuggestionViewHeight = autoFillSuggestionViewHeight;
            this.autoFillSuggestionViewMinWidth = autoFillSuggestionViewMinWidth;
            this.autoFillSuggestionViewMaxWidth = autoFillSuggestionViewMaxWidth;
            this.primaryTextColorTintColor = primaryTextColorTintColor;
            this.minSize = minSize;
            this.maxSize = maxSize;
        }

        @Override
        public final boolean equals(Object o) {
            // Equal when all six fields match. The three sizes compare as ints, and the colour
            // list and both Size objects compare through their own equals.
            if (this != o) {
                if (o instanceof AutoFillSizes) {
                    AutoFillSizes other = (AutoFillSizes) o;
                    if (autoFillSuggestionViewHeight == other.autoFillSuggestionViewHeight
                            && autoFillSuggestionViewMinWidth == other.autoFillSuggestionViewMinWidth
                            && autoFillSuggestionViewMaxWidth == other.autoFillSuggestionViewMaxWidth
                            && primaryTextColorTintColor.equals(other.primaryTextColorTintColor)
                            && minSize.equals(other.minSize)
                            && maxSize.equals(other.maxSize)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order with multiplier 31. For height 1, minimum
            // width 2 and maximum width 3, the first step gives ((1*31+2)*31+3)*31 = 31806 before
            // the colour hash is added.
            int result = ((autoFillSuggestionViewHeight * 31 + autoFillSuggestionViewMinWidth) * 31
                    + autoFillSuggestionViewMaxWidth) * 31;
            result = (primaryTextColorTintColor.hashCode() + result) * 31;
            result = (minSize.hashCode() + result) * 31;
            return maxSize.hashCode() + result;
        }

        @Override
        public final String toString() {
            // Lists all six fields by name in declaration order.
            return new StringBuilder("AutoFillSizes(autoFillSuggestionViewHeight=").append(autoFillSuggestionViewHeight)
                    .append(", autoFillSuggestionViewMinWidth=").append(autoFillSuggestionViewMinWidth)
                    .append(", autoFillSuggestionViewMaxWidth=").append(autoFillSuggestionViewMaxWidth)
                    .append(", primaryTextColorTintColor=").append(primaryTextColorTintColor)
                    .append(", minSize=").append(minSize).append(", maxSize=").append(maxSize).append(")").toString();
        }
    }
}
