/*
 * Restart callback for NormalMenuLayout.layoutNormalMenu: it keeps the eight arguments and the
 * flags of one call and replays them when Compose reruns that scope.
 */
package app.topview.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtebex.topview.TopViewController;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;

import app.obdelia.InputMode;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TopViewContentLambda implements Function2 {
    public final TopViewController topView;
    /**
     * The fields follow argument position: onSelect holds featureItems, isLandscape holds
     * isPortrait, onDismiss holds inputModes and layoutType holds selectedMode.
     */
    public final kotlinx.collections.immutable.ImmutableList onSelect;
    public final ScrollState contentState;
    public final boolean isOpen;
    public final boolean isLandscape;
    public final kotlinx.collections.immutable.ImmutableList onDismiss;
    public final InputMode layoutType;
    public final int flags;

    public TopViewContentLambda(TopViewController topView, kotlinx.collections.immutable.ImmutableList onSelect, ScrollState contentState, boolean isOpen, boolean isLandscape, kotlinx.collections.immutable.ImmutableList onDismiss, InputMode layoutType, int flags) {
                this.topView = topView;
                this.onSelect = onSelect;
                this.contentState = contentState;
                this.isOpen = isOpen;
                this.isLandscape = isLandscape;
                this.onDismiss = onDismiss;
                this.layoutType = layoutType;
                this.flags = flags;
            }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The integer Compose passes is only null-checked; bit 0 is ORed into the stored flags so
        // the replayed call runs its body.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NormalMenuLayout.layoutNormalMenu(this.topView, this.onSelect, this.contentState, this.isOpen, this.isLandscape, this.onDismiss, this.layoutType, composer, changed);
        return Unit.INSTANCE;
    }
}
