/*
 * Pairs one font with a selection callback as a no-argument action; invoking it passes that font
 * to the callback and returns Unit. FontListItemComposable remembers one per row.
 */
package app.fonts2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApplyFontAction implements Function0 {
    public final Function1<CustomFont, Unit> onSelect;
    public final CustomFont font;

    public ApplyFontAction(Function1<? super CustomFont, Unit> onSelect, CustomFont customFont) {
        this.onSelect = (Function1<CustomFont, Unit>) onSelect;
        this.font = customFont;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.font);
        return Unit.INSTANCE;
    }
}
