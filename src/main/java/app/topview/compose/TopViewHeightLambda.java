/*
 * Re-runs TopViewKt.TopViewButton with the page, left-icon state, height, controller and modifier
 * captured at construction. Before passing the changed flags on, it sets bit 0 through
 * updateChangedFlags.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewKt;
import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class TopViewHeightLambda implements Function2 {
    public final TopViewState.TopViewPage state;
    public final TopViewState.LeftIconState mode;
    public final TopViewController callbacks;
    public final Modifier modifier;
    public final int changed;
    /**
     * Passed as the third argument of TopViewButton, although the constructor takes it after the
     * left-icon state.
     */
    public final float height;

    public TopViewHeightLambda(TopViewState.TopViewPage topViewPage, TopViewState.LeftIconState topViewMode, float f, TopViewController topViewController, Modifier modifier, int i) {
        this.state = topViewPage;
        this.mode = topViewMode;
        this.height = f;
        this.callbacks = topViewController;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // ru.Function2
    public final Object invoke(Object obj, Object obj2) {
        TopViewController topViewController = this.callbacks;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The Integer argument is unboxed and then ignored. Only the stored changed value, with
        // bit 0 set, reaches TopViewButton.
        TopViewKt.TopViewButton(this.state, this.mode, this.height, topViewController, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
