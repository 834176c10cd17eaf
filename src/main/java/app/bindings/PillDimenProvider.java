package app.bindings;

import android.view.View;

import checks.NullChecks;

import com.ixtebex.vellabex.VellaBexController;

import functions.ActionCallback;

/**
 * This does the same lookup as LazyResolver kind 0 but reads a different dimension resource. It
 * throws if lazyView is still unset.
 */
public final class PillDimenProvider implements ActionCallback {
    public final VellaBexController holder;

    public PillDimenProvider(VellaBexController vellaBexController) {
        this.holder = vellaBexController;
    }

    @Override // functions.ActionCallback
    public final Object call() {
        View view = this.holder.lazyView;
        if (view != null) {
            return Integer.valueOf(view.getResources().getDimensionPixelSize(2131166400));
        }
        NullChecks.throwUninitialized("lazyView");
        throw null;
    }
}
