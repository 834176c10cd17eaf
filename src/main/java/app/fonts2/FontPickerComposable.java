/*
 * Re-invokes ContentSection with the captured load state, retry callback and font-selected
 * callback on the composer passed in. The int constructor argument and invoke's changed argument
 * are unused; the flags always come from updateChangedFlags(1), whose low bit Compose treats as
 * forcing recomposition.
 */
package app.fonts2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FontPickerComposable implements Function2 {
    public final FontLoadState state;
    public final Function0 onRetry;
    public final Function1 onFontSelected;

    public FontPickerComposable(FontLoadState fontLoadState, Function0 onRetry, Function1 onFontSelected, int i) {
        this.state = fontLoadState;
        this.onRetry = onRetry;
        this.onFontSelected = onFontSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        FontLoadState fontLoadState = this.state;
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsLayoutKt.ContentSection(fontLoadState, this.onRetry, this.onFontSelected, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
