/*
 * Re-runs highlightButton with a composer it is given, passing every argument captured at
 * construction.
 */
package app.topview.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class TopViewBadgeLambda implements Function2 {
    public final int labelRes;
    public final String text;
    public final boolean selected;
    public final ButtonState highlight;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    /**
     * The caller's changed flags, saved so the rerun can pass them on with bit 0 set.
     */
    public final int changed;
    /**
     * Passed to highlightButton as its last argument, unchanged.
     */
    public final int flags;
    public final float alpha;

    /**
     * The constructor argument order differs from the field order: the float alpha comes before
     * the two ints.
     */
    public TopViewBadgeLambda(int i, String str, boolean z, ButtonState buttonState, Function0 actionCallback, Function0 actionCallback2, Modifier modifier, float f, int i2, int i3) {
        this.labelRes = i;
        this.text = str;
        this.selected = z;
        this.highlight = buttonState;
        this.onClick = actionCallback;
        this.onLongClick = actionCallback2;
        this.modifier = modifier;
        this.alpha = f;
        this.changed = i2;
        this.flags = i3;
    }

    @Override // ru.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.labelRes;
        String str = this.text;
        boolean z = this.selected;
        ButtonState buttonState = this.highlight;
        Function0 actionCallback = this.onClick;
        Function0 actionCallback2 = this.onLongClick;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // changed | 1 sets bit 0 before updateChangedFlags turns the flags into the form the rerun
        // expects. The int second argument is unboxed and otherwise ignored.
        HighlightComposablesKt.highlightButton(i2, str, z, buttonState, actionCallback, actionCallback2, this.modifier, this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
