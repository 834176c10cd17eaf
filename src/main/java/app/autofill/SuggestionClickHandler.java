/*
 * Click listener for a suggestion view. It passes the controller and the suggestion's info to
 * reportSuggestionUsed, and does nothing beyond logging.
 */
package app.autofill;

import android.view.View;
import android.view.inputmethod.InlineSuggestionInfo;

public final class SuggestionClickHandler implements View.OnClickListener {
    public final AutoFillSuggestionsController manager;
    public final InlineSuggestionInfo info;

    public SuggestionClickHandler(AutoFillSuggestionsController manager, InlineSuggestionInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        AutoFillSuggestionsController.reportSuggestionUsed(manager, info);
    }
}
