/*
 * Re-runs TopViewKt.ActionButton with the page, mic icon state, nudge type, two padding values and
 * controller captured at construction. It passes the stored changed flags with bit 0 set.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewKt;
import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose.IconState;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TopViewLayoutLambda implements Function2 {
    public final IconState.MicIconState config;
    public final float topPadding;
    public final float bottomPadding;
    public final TopViewController callbacks;
    public final int changed;
    public final TopViewState.TopViewPage state;
    public final IconState.CyleRoState.NudgeType theme;

    /**
     * The constructor takes the nudge type before the two floats. invoke passes them to
     * ActionButton in the same order.
     */
    public TopViewLayoutLambda(TopViewState.TopViewPage topViewPage, IconState.MicIconState micIconState, IconState.CyleRoState.NudgeType dictationState, float f, float f2, TopViewController topViewController, int i) {
        this.state = topViewPage;
        this.config = micIconState;
        this.theme = dictationState;
        this.topPadding = f;
        this.bottomPadding = f2;
        this.callbacks = topViewController;
        this.changed = i;
    }

    @Override // ru.Function2
    public final Object invoke(Object obj, Object obj2) {
        TopViewController asr = this.callbacks;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // updateChangedFlags converts the stored flags with bit 0 set before they reach
        // ActionButton. The Integer argument is ignored.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TopViewKt.ActionButton(this.state, this.config, this.theme, this.topPadding, this.bottomPadding, asr, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
