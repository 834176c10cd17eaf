package app.bindings;

import com.ixtebex.vellabex.PromotedTileRequestModel;
import com.ixtebex.vellabex.VellaBexController;

import kotlin.jvm.functions.Function0;

/**
 * The body of a tiles request: the given request as JSON, from the controller's request store.
 */
public final class VellaBexFetcher implements Function0 {

    public final VellaBexController controller;
    public final PromotedTileRequestModel request;

    /**
     * @param controller controller that owns the request store
     * @param request    request to fetch
     */
    public VellaBexFetcher(VellaBexController controller, PromotedTileRequestModel request) {

        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Object invoke() {

        // Writes the JSON again on every call. The request is fixed at construction, so repeated
        // calls give the same body.
        return controller.requestStore.toJson(request);
    }
}
