package affiliate;

import android.view.View;

import du.e0_2;

import su.j;

public final class HideLinksAction implements ru.a_2 {
    public final AffiliateLinksController controller;

    public HideLinksAction(
            AffiliateLinksController controller
    ) {
        this.controller = controller;
    }

    @Override
    public final Object a() {
        var lazyView = controller.lazyView;
        if (lazyView != null) {
            lazyView.setVisibility(View.GONE);
            return e0_2.a;
        } else {
            j.e("lazyView");
            throw null;
        }
    }
}
