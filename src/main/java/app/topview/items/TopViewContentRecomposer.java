/*
 * Restart callback for TopViewContent. It stores the six arguments and the caller's flags, and on
 * invoke calls TopViewContent again with them.
 */
package app.topview.items;

import com.ixtebex.topview.TopViewController;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;

import app.obdelia.InputMode;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TopViewContentRecomposer implements Function2 {
    public final TopViewController topView;
    public final ScrollState modifier;
    public final boolean visible;
    public final boolean compact;
    public final kotlinx.collections.immutable.ImmutableList items;
    public final InputMode selectedItem;
    /**
     * The flags from the original call, reused when the function is restarted.
     */
    public final int changedFlags;

    public TopViewContentRecomposer(TopViewController topViewController, ScrollState modifier2, boolean z, boolean z2, kotlinx.collections.immutable.ImmutableList list, InputMode inputMode, int flags) {
        topView = topViewController;
        modifier = modifier2;
        visible = z;
        compact = z2;
        items = list;
        selectedItem = inputMode;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, and TopViewContent passes bit 0 to
        // shouldExecute together with its change test. Slots the caller had already marked stay
        // set, so they are not compared again.
        TopViewContentKt.TopViewContent(topView, modifier, visible, compact, items, selectedItem, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
