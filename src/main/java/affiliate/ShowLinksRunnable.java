/*
 * Delayed step posted by showMatchingLinks. It makes the suggestions panel visible and slides it
 * into place, logging the impression when the slide finishes.
 */
package affiliate;

import android.view.View;

import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;

import kotlin.jvm.internal.Intrinsics;

public final class ShowLinksRunnable implements Runnable {
    public final AffiliateLinksController controller;
    public final AffiliateSuggestionsView view;
    public final AffiliateLinkItem item;

    public ShowLinksRunnable(
            AffiliateLinksController controller,
            AffiliateSuggestionsView view,
            AffiliateLinkItem item
    ) {
        this.controller = controller;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void run() {
        var lazyView = controller.lazyView;
        if (lazyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
        // Visibility is set first so the slide can be seen. The panel moves from the links height
        // up to 0 over 400 ms, and the slide is dropped if another one is still running.
        lazyView.setVisibility(View.VISIBLE);
        controller.slideLinks(
                view.getLinksHeight(),
                0.0f,
                400L,
                new LogAppSuggestionShown(item, controller)
        );
    }
}
