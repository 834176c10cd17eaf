/*
 * Returns a pixel dimension read from the controller's lazily set view, boxed as an Integer, and
 * throws an uninitialized-property exception if that view has not been assigned yet.
 */
package app.bindings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.vellabex.VellaBexController;

import kotlin.jvm.functions.Function0;

public final class PillDimenProvider implements Function0 {
    public final VellaBexController holder;

    public PillDimenProvider(VellaBexController vellaBexController) {
        this.holder = vellaBexController;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        View view = this.holder.lazyView;
        if (view != null) {
            return Integer.valueOf(view.getResources().getDimensionPixelSize(2131166400));
        }
        Intrinsics.throwUninitializedPropertyAccessException("lazyView");
        throw null;
    }
}
