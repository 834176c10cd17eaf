/*
 * Re-runs TopViewKt.TopView with the state, controller, both single-argument callbacks and
 * modifier captured at construction.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewKt;
import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class TopViewOverlayLambda implements Function2 {
    public final TopViewState state;
    public final TopViewController callbacks;
    public final Function1 onSelect;
    public final Function1 onCancel;
    public final Modifier modifier;

    public TopViewOverlayLambda(TopViewState topViewState, TopViewController topViewController, Function1 transformer, Function1 transformer2, Modifier modifier, int i) {
        this.state = topViewState;
        this.callbacks = topViewController;
        this.onSelect = transformer;
        this.onCancel = transformer2;
        this.modifier = modifier;
    }

    @Override // ru.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The changed argument comes from the constant 1 alone, so bit 0 is set and no captured
        // flags are carried over.
        TopViewKt.TopView(this.state, this.callbacks, this.onSelect, this.onCancel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
