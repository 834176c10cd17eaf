/*
 * Content lambda of the FlowRow built by ItemsRow. For every input mode in the list it picks a
 * drawable, resolves a title, works out the selected flag and the item state, caches a click
 * handler, and draws one ItemLabelButton.
 */
package app.topview.items;

import android.content.Context;

import kotlin.Unit;

import androidx.compose.foundation.layout.FlowRowScope;

import app.obdelia.InputMode;

import app.inputmode.OptionItemView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemListContent implements Function3 {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final boolean twoColumns;
    public final InputMode selectedItem;
    public final boolean disabled;
    public final Function1 onItemClick;

    public ItemListContent(kotlinx.collections.immutable.ImmutableList list, boolean twoColumns, InputMode selectedItem, boolean disabled, Function1 onItemClick) {
        items = list;
        this.twoColumns = twoColumns;
        this.selectedItem = selectedItem;
        this.disabled = disabled;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowRowScope scope = (FlowRowScope) obj;
        androidx.compose.runtime.Composer changed = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        // The loop is skipped only when the flags masked with 17 equal exactly 16, that is, bit 4
        // set and bit 0 clear.
        if (changed.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            kotlinx.collections.immutable.ImmutableList inputItems = items;
            int size = inputItems.size();
            for (int i = 0; i < size; i++) {
                InputMode inputMode = (InputMode) inputItems.get(i);
                // With exactly four items the wide drawables are shown.
                int drawableId;
                if (twoColumns) {
                    drawableId = inputMode.getDrawableIdWide();
                } else {
                    drawableId = inputMode.getDrawableIdSingleLine();
                }
                // Each title is resolved against the Context taken from the composition's
                // LocalContext.
                String title = inputMode.getTitle((Context) changed.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
                // Selection is tested by identity with selectedItem, so a null selection leaves
                // every item unselected.
                boolean selected = selectedItem == inputMode;
                // The disabled field receives the visible argument of ItemsRow, so when that
                // argument is true every item is drawn as DISABLED_FOR_FIELD.
                OptionItemView.ItemState state = disabled ? OptionItemView.ItemState.DISABLED_FOR_FIELD : OptionItemView.ItemState.ENABLED;
                Function1 transformer = onItemClick;
                boolean itemChanged = changed.changed(transformer) | changed.changed(inputMode.ordinal());
                // Each iteration reads the next remembered slot, so handlers are cached by
                // position. A handler is rebuilt when the callback changes or when the ordinal of
                // the item at that position changes.
                Object handler = changed.rememberedValue();
                if (itemChanged || handler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    handler = new ItemClickHandler(transformer, inputMode);
                    changed.updateRememberedValue(handler);
                }
                // The selected flag goes into ItemLabelButton's enabled argument and the drawable
                // id into its labelRes argument. Passing flags of 0 makes ItemLabelButton compare
                // every argument itself.
                ItemGroupKt.ItemLabelButton(drawableId, title, selected, state, (Function1) handler, changed, 0);
            }
        } else {
            changed.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
