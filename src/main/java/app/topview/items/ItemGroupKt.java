/*
 * Composable functions for the item row. ItemsRow places a centred FlowRow whose content,
 * ItemListContent, calls ItemLabelButton once per item. ItemLabelButton hosts an OptionItemView
 * through AndroidView and caches its factory and updater in the composer. Each function compares
 * its arguments with the composer, skips its body when nothing changed, and registers a recomposer
 * object so Compose can rerun it with the same arguments.
 */
package app.topview.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import kotlin.Unit;

import androidx.compose.foundation.layout.FlowLayoutKt;

import app.obdelia.InputMode;

import app.inputmode.OptionItemView;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import app.keyboard.core.DeviceUtils;

public final class ItemGroupKt {
    public static final void ItemLabelButton(int labelRes, String text, boolean enabled, OptionItemView.ItemState style,
            Function1<? super View, Unit> onClick, androidx.compose.runtime.Composer composer, int changed) {
        Composer s = composer.startRestartGroup(-658793263);
        // Each argument has its own bit slot, holding the higher value when the composer sees a
        // change and the lower value when it does not. For example, labelRes adds 4 if changed and
        // 2 if not. style is compared by its ordinal.
        int i4 = changed | (s.changed(labelRes) ? 4 : 2) | (s.changed(text) ? 32 : 16) | (s.changed(enabled) ? 256 : 128)
                | (s.changed(style.ordinal()) ? 2048 : 1024) | (s.changedInstance(onClick) ? 16384 : 8192);
        // 9362 is the sum of the five unchanged bits (2+16+128+1024+8192). The body is skipped
        // only when all five arguments are unchanged and bit 0 of the incoming flags is clear.
        if (s.shouldExecute((i4 & 9363) != 9362, i4 & 1)) {
            ColorStateList colors = DeviceUtils.createCheckedColorStateList((Context) s.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()), null, 10, 28);
            int labelResBits = i4 & 14;
            int enabledBits = i4 & 896;
            int textBits = i4 & 112;
            int onClickBits = i4 & 57344;
            // The factory is rebuilt when any argument slot reads as changed, or when colors,
            // created anew just above, is a different instance.
            boolean z = labelResBits == 4 | enabledBits == 256 | textBits == 32 | onClickBits == 16384 | s.changedInstance(colors);
            int styleBits = i4 & 7168;
            boolean z2 = z | styleBits == 2048;
            Object g = s.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // An empty remembered slot means this is the first composition, so a value is stored
            // in either case.
            if (z2 || g == empty) {
                g = new ColorButtonFactory(labelRes, enabled, text, onClick, colors, style);
                s.updateRememberedValue(g);
            }
            Function1 transformer = (Function1) g;
            boolean z3 = labelResBits == 4 | enabledBits == 256 | textBits == 32 | onClickBits == 16384 | s.changedInstance(colors) | styleBits == 2048;
            Object g2 = s.rememberedValue();
            if (z3 || g2 == empty) {
                ColorButtonUpdater colorButtonUpdater = new ColorButtonUpdater(labelRes, enabled, text, onClick, colors, style);
                s.updateRememberedValue(colorButtonUpdater);
                g2 = colorButtonUpdater;
            }
            // AndroidView calls the factory once to create the view, and calls the updater on
            // later passes to rebind it with the current values.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(transformer, null, (Function1) g2, s, 0, 2);
        } else {
            s.skipToGroupEnd();
        }
        ScopeUpdateScope scope = s.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonRecomposer(labelRes, text, enabled, style, onClick, changed));
        }
    }

    public static final void ItemsRow(kotlinx.collections.immutable.ImmutableList items, InputMode selectedItem, Function1 onItemClick, boolean visible, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        items.getClass();
        onItemClick.getClass();
        Composer s = composer.startRestartGroup(-1746379670);
        int changed2;
        if ((changed & 6) == 0) {
            changed2 = (s.changed(items) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= s.changed(selectedItem == null ? -1 : selectedItem.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= s.changedInstance(onItemClick) ? 256 : 128;
        }
        // OR-ing in 0x6000 marks the modifier slot as already known, so it is never compared. Each
        // other slot is compared only when the caller left its bits at zero.
        int changed3 = ((changed & 3072) == 0 ? changed2 | (s.changed(visible) ? 2048 : 1024) : changed2) | 0x6000;
        androidx.compose.ui.Modifier modifier2;
        // 9362 is the unchanged bits of the first four slots plus 8192, which the 0x6000 above
        // always supplies. If every compared argument is unchanged and bit 0 is clear, the FlowRow
        // is skipped.
        if (s.shouldExecute((changed3 & 9362) != 9362, changed3 & 1)) {
            // Exactly four items switch to the wide drawables. Any other count, including zero,
            // uses the single-line ones.
            boolean twoColumns = items.size() == 4;
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
            // The FlowRow fills the full width and centres its items on both axes. Its content is
            // an ItemListContent that carries the list, the four-item flag, the selection, the
            // visible flag and the click callback.
            FlowLayoutKt.FlowRow(fillModifier, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), null, 0, 0, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1484029349, true, new ItemListContent(items, twoColumns, selectedItem, visible, onItemClick), s, 54), s, 1573296, 56);
            modifier2 = companion;
        } else {
            s.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = s.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopViewContentRecomposer2(items, selectedItem, onItemClick, visible, modifier2, changed));
        }
    }
}
