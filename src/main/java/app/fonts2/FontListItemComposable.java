/*
 * Renders one row of a lazy font list: it reads the font at the given index, marks it selected
 * when its id matches the loaded state's selected id, and shows it through ToggleLabel with a
 * remembered action that applies that font via onSelect.
 */
package app.fonts2;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import app.compose.ComposeJava;

import kotlin.jvm.internal.Intrinsics;

public final class FontListItemComposable implements Function4 {
    public final List items;
    public final FontLoadState.Loaded loaded;
    public final Function1 onSelect;

    public FontListItemComposable(List list, FontLoadState.Loaded loaded, Function1 onSelect) {
        this.items = list;
        this.loaded = loaded;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        // Fills in unknown scope bits (mask 6) with 4 if the scope changed or 2 if not; the index
        // gets 32 or 16 under mask 48 the same way.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Skips only when bits 1, 2, 16 and 128 read exactly 146, e.g. scope same (2) plus index
        // same (16) plus 128 with the force bit 1 clear; anything else recomposes.
        if (!ComposeJava.shouldExecute(composer, intValue2 & 1, (intValue2 & 147) != 146)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The index must lie within items, or List.get throws.
        CustomFont customFont = (CustomFont) this.items.get(intValue);
        composer.startReplaceGroup(-375645493);
        boolean areEqual = Intrinsics.areEqual(customFont.getId(), this.loaded.selectedFontId);
        Function1 onSelect = this.onSelect;
        // The action is rebuilt only when onSelect or this font instance changes, so otherwise
        // ToggleLabel keeps the same lambda across recompositions.
        boolean changed = composer.changed(onSelect) | composer.changedInstance(customFont);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ApplyFontAction(onSelect, customFont);
            composer.updateRememberedValue(rememberedValue);
        }
        SettingsLayoutKt.ToggleLabel(customFont, areEqual, (Function0) rememberedValue, composer, 0);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
