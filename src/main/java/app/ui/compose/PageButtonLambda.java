/*
 * Restart callback for PageButton. It stores text, the click callback, the modifier and the two
 * flag values. On invoke it calls PageButton with the given composer. The stored changed value
 * goes through updateChangedFlags with bit 0 set first, and the defaults mask is passed back as
 * is. The second argument is not used.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PageButtonLambda implements Function2 {
    public final String text;
    public final Function0 iconState;
    public final Modifier modifier;
    /**
     * Despite its name, this holds the caller's changed flags.
     */
    public final int fontSize;
    /**
     * Despite its name, this holds the caller's defaults mask.
     */
    public final int padding;

    public PageButtonLambda(String text, Function0 callback, Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.iconState = callback;
        this.modifier = modifier;
        this.fontSize = changed;
        this.padding = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        PageButtonKt.PageButton(this.text, this.iconState, this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.fontSize | 1), this.padding);
        return Unit.INSTANCE;
    }
}
