/*
 * Completion step for hideLinks: once the slide-down ends, it sets the panel to GONE so the panel
 * stops taking space. Like the controller, it needs lazyView to be assigned.
 */
package affiliate;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class HideLinksAction implements kotlin.jvm.functions.Function0 {
    public final AffiliateLinksController controller;

    public HideLinksAction(
            AffiliateLinksController controller
    ) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        var lazyView = controller.lazyView;
        if (lazyView != null) {
            lazyView.setVisibility(View.GONE);
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
    }
}
