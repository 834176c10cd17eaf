/*
 * Re-invokes ToggleLabel with one captured font, its selected state and its select action on the
 * given composer. The int constructor argument and invoke's changed argument are unused; the flags
 * always come from updateChangedFlags(1), whose low bit is Compose's force flag, so ToggleLabel
 * does not skip.
 */
package app.fonts2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FontConfigComposable implements Function2 {
    public final CustomFont config;
    public final boolean selected;
    public final Function0 onSelect;

    public FontConfigComposable(CustomFont customFont, boolean selected, Function0 onSelect, int i) {
        this.config = customFont;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        CustomFont customFont = this.config;
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsLayoutKt.ToggleLabel(customFont, this.selected, this.onSelect, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
