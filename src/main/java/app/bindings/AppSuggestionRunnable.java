/*
 * Shows an app suggestion as a banner once its request returns, but only while the tile it was
 * fetched for is still the current query. At run time it reads the query text from a shared
 * reference, turns the suggestion's colour string into a colour int, hands a Banner state to the
 * controller and then reports the suggestion's impressions.
 */
package app.bindings;

import android.graphics.Color;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexResponse;
import com.ixtebex.vellabex.VellaBexState;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

public final class AppSuggestionRunnable implements Runnable {
    public final VellaBexController controller;
    public final String tileId;
    public final AppSuggestionModel suggestion;
    public final ObjectRef controllerState;
    public final Object extra;
    public final VellaBexResponse response;

    public AppSuggestionRunnable(final VellaBexController controller, final String tileId, final AppSuggestionModel suggestion, final ObjectRef controllerState, final Object extra, final VellaBexResponse response) {
        this.controller = controller;
        this.tileId = tileId;
        this.suggestion = suggestion;
        this.controllerState = controllerState;
        this.extra = extra;
        this.response = response;
    }

    @Override
    public final void run() {
        final VellaBexController controller = this.controller;
        // A result for an older query is dropped here, so it produces neither a banner nor
        // impressions.
        if (!controller.isCurrentQuery(tileId)) {
            return;
        }
        // The shared reference is read when the task runs, not when it was built, so it sees the
        // latest value.
        final String s = (String) controllerState.element;
        final AppSuggestionModel suggestion = this.suggestion;
        String backgroundColor;
        if ((backgroundColor = suggestion.backgroundColor) == null) {
            backgroundColor = "";
        }
        Integer value = null;
        // A null colour becomes "", which parseColor rejects; any parse failure leaves value null,
        // so the Banner carries null instead of the run failing.
        try {
            value = Color.parseColor(backgroundColor);
        }
        catch (Exception ex) {}
        final VellaBexResponse response = this.response;
        controller.dispatchState(new VellaBexState.Banner(suggestion, s, extra, value, response.closeClickUrls));
        List<String> impressionUrls;
        // A null list becomes an empty one, so sendImpressions always gets a list.
        if ((impressionUrls = suggestion.impressionUrls) == null) {
            impressionUrls = EmptyList.INSTANCE;
        }
        controller.sendImpressions(impressionUrls);
    }
}
