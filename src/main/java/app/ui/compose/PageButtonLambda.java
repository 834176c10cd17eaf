package app.ui.compose;

import kotlin.Unit;

/**
 * Re-runs PageButton with the saved arguments; despite their names, fontSize holds the caller's
 * changed flags and padding the defaults mask.
 */
public final class PageButtonLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final kotlin.jvm.functions.Function0 iconState;
    public final androidx.compose.ui.Modifier modifier;
    public final int fontSize;
    public final int padding;

    public PageButtonLambda(String text, kotlin.jvm.functions.Function0 callback, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.iconState = callback;
        this.modifier = modifier;
        this.fontSize = changed;
        this.padding = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        PageButtonKt.PageButton(this.text, this.iconState, this.modifier, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.fontSize | 1), this.padding);
        return Unit.INSTANCE;
    }
}
