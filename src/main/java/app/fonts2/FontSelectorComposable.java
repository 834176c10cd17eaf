/*
 * Re-invokes ActionButton with the captured loaded state, selection callback and modifier on the
 * composer it is given, ignoring invoke's changed argument.
 */
package app.fonts2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FontSelectorComposable implements Function2 {
    public final FontLoadState.Loaded loaded;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changedFlags;

    public FontSelectorComposable(FontLoadState.Loaded loaded, Function1 onSelect, Modifier modifier, int i) {
        this.loaded = loaded;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        FontLoadState.Loaded loaded = this.loaded;
        // Unlike its siblings it keeps the constructor's flags and ORs in the force bit 1, so
        // stored flags 6 become 7.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsLayoutKt.ActionButton(loaded, this.onSelect, this.modifier, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
