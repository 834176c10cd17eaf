package app.bindings;

import com.ixtebex.vellabex.VellaBexController;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new {@link LocalAppsSearch} built from the controller's service and scope.
 */
public final class PillStateSupplier implements Function0 {

    public final VellaBexController controller;

    /**
     * @param controller controller for which to create a new loader
     */
    public PillStateSupplier(VellaBexController controller) {

        this.controller = controller;
    }

    @Override
    public final Object invoke() {

        // Builds a fresh loader on every call, so callers never share loader state.
        return new LocalAppsSearch(controller.service, controller.coroutineScope);
    }
}
