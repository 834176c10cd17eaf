/*
 * When visible is true, scrolls the second recycler view back to its first item and then attaches
 * the bottom items to it; when false, it does nothing.
 */
package app.bindings;

import com.ixtebex.vellabex.VellaBexView;

import app.ui.binding.ShimmerListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowVellaBexAction implements Function0 {
    public final boolean visible;
    public final VellaBexView view;

    public ShowVellaBexAction(final boolean visible, final VellaBexView view) {
        this.visible = visible;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        final ShimmerListBinding binding = this.view.binding;
        if (this.visible) {
            binding.rvList2.scrollToPosition(0);
            this.view.bottomItems.attach(binding.rvList2);
        }
        return Unit.INSTANCE;
    }
}
