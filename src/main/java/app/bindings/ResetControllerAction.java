/*
 * Two no-argument actions, chosen by kind. Kind 0 resets the keyboard through the view's
 * controller: it clears the input text, restores the default layout, refreshes the top view and
 * drops the typing tracker's session and word buffer. Any other kind serialises the map held in
 * payload to a JSON string with the shared Moshi instance.
 */
package app.bindings;

import kotlin.collections.builders.MapBuilder;
import app.core.ImeService;
import app.keyboard.core.GsonHolder2;
import app.typing.analytics.TypingPerformanceTracker;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.util.Map;

public final class ResetControllerAction implements Function0 {
    public final int kind;
    public final Object payload;

    public ResetControllerAction(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                final VellaBexView vellaBexView = (VellaBexView) payload;
                final VellaBexController controller = vellaBexView.controller;
                // If the controller is unset, the call fails as an uninitialised property and
                // nothing is reset.
                if (controller != null) {
                    final ImeService service = controller.service;
                    service.clearInputText(true);
                    service.applyDefaultLayout();
                    service.updateTopView();
                    TypingPerformanceTracker.session = null;
                    TypingPerformanceTracker.wordBuffer = null;
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            default:
                final MapBuilder jsonMap = (MapBuilder) this.payload;
                final Moshi serializer = GsonHolder2.serializer;
                serializer.getClass();
                // The adapter is requested for the raw Map type, with no annotations, each time
                // this runs.
                return serializer.adapter(Map.class, Util.NO_ANNOTATIONS, null).toJson((Object)jsonMap);
        }
    }
}
