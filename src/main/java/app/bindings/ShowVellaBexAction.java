package app.bindings;

import com.ixtebex.vellabex.VellaBexView;

import app.ui.binding.ShimmerListBinding;
import du.Unit;
import ru.ActionCallback;

public final class ShowVellaBexAction implements ActionCallback {
    public final boolean visible;
    public final VellaBexView view;

    public ShowVellaBexAction(final boolean visible, final VellaBexView view) {
        this.visible = visible;
        this.view = view;
    }

    @Override
    public final Object call() {
        final ShimmerListBinding binding = this.view.binding;
        // When visible is false this does nothing. Otherwise the second list is scrolled to the
        // top before bottomItems is shown on it.
        if (this.visible) {
            binding.secondList.scrollToPosition(0);
            this.view.bottomItems.show(binding.secondList);
        }
        return Unit.INSTANCE;
    }
}
