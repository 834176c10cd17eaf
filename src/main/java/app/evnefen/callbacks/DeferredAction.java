/*
 * A zero-argument callback whose kind chooses one of three deferred jobs on its payload. It can
 * build a hint controller for an assistant panel from the panel's UI host, fire an optional
 * dismiss callback, or turn theme metadata into a JSON value tree with the shared Moshi instance.
 */
package app.evnefen.callbacks;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import app.keyboard.core.GsonHolder2;
import app.keyboard.ui.ChooseHintController;
import app.keyboard.ui2.DismissHolder;
import com.ixtebex.analytics.customphototheme.LorvaTixMetadata;
import kotlin.jvm.functions.Function0;
import listeners.AssistantPanel;
import kotlin.Unit;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AssistantPanel host = (AssistantPanel) this.payload;
                return new ChooseHintController(host.getUiHost(), host);
            case 1:
                Function0<Unit> onDismiss = ((DismissHolder) this.payload).onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                // TRUE is returned whether or not a dismiss callback was set.
                return Boolean.TRUE;
            default:
                LorvaTixMetadata it = (LorvaTixMetadata) this.payload;
                Moshi coroutineContextKey = GsonHolder2.serializer;
                coroutineContextKey.getClass();
                // toJsonValue produces maps, lists and primitives rather than a JSON string, and
                // NO_ANNOTATIONS asks for the unqualified adapter.
                return coroutineContextKey.adapter(LorvaTixMetadata.class, Util.NO_ANNOTATIONS, null).toJsonValue(it);
        }
    }
}
