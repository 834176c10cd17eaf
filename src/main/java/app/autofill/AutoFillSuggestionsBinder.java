/*
 * Update callback that AndroidView runs with the suggestions view. It applies the visibility and
 * list that were captured when the host created it.
 */
package app.autofill;

import android.view.View;

import com.ixtebex.autofill.AutoFillSuggestionsView;

import app.ui.binding.AutoFillBinding;

import kotlin.Unit;

import java.util.List;

/** Shows or hides the suggestions view and fills it with the current suggestions. */
public final class AutoFillSuggestionsBinder implements kotlin.jvm.functions.Function1 {
    public final boolean visible;
    public final List suggestions;

    /**
     * Takes the list first and the flag second, the reverse of the field order, matching how the
     * host calls it.
     */
    public AutoFillSuggestionsBinder(List suggestions, boolean visible) {
        this.visible = visible;
        this.suggestions = suggestions;
    }

    @Override
    public final Object invoke(Object o) {
        AutoFillSuggestionsView view = (AutoFillSuggestionsView) o;
        view.getClass();
        boolean visible = this.visible;
        // Hidden views become GONE and keep their old children, because the list is only applied
        // while visible.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            List suggestions = this.suggestions;
            // An empty list clears the container directly, and skips removeAllViews when there are
            // no children, instead of going through setSuggestions.
            if (suggestions.isEmpty()) {
                AutoFillBinding binding = view.binding;
                if (binding.suggestionsContainer.getChildCount() != 0) {
                    binding.suggestionsContainer.removeAllViews();
                }
            } else {
                view.setSuggestions(suggestions);
            }
        }
        return Unit.INSTANCE;
    }
}
