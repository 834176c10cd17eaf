package lists;

import androidx.compose.foundation.lazy.LazyListScope;

import app.fonts2.FontListItemComposable;
import app.fonts2.FontLoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Content of the custom-font row (SettingsLayoutKt.ActionButton's LazyRow): one item per loaded
 * font, each drawn by FontListItemComposable. kind is the merged lambda's branch; only 1 (the
 * font list) is used.
 */
public final class ItemsContent implements Function1<LazyListScope, Unit> {
    public final FontLoadState.Loaded state;
    public final int kind;
    public final Function1 onSelect;

    public ItemsContent(FontLoadState.Loaded state, int kind, Function1 onSelect) {
        this.state = state;
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public Unit invoke(LazyListScope scope) {
        scope.items(state.fonts.size(), null, index -> null, new FontListItemComposable(state.fonts, state, onSelect));
        return Unit.INSTANCE;
    }
}
