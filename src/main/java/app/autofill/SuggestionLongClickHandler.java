/*
 * Long-click listener that logs the suggestion as used through reportSuggestionUsed, exactly as
 * the click handler does.
 */
package app.autofill;

import android.view.View;
import android.view.inputmethod.InlineSuggestionInfo;

public final class SuggestionLongClickHandler implements View.OnLongClickListener {
    public final AutoFillSuggestionsController manager;
    public final InlineSuggestionInfo info;

    public SuggestionLongClickHandler(AutoFillSuggestionsController manager, InlineSuggestionInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public final boolean onLongClick(View v) {
        AutoFillSuggestionsController.reportSuggestionUsed(manager, info);
        // Returning true consumes the long click, so Android does not also deliver a click for the
        // same press.
        return true;
    }
}
