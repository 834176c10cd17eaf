/*
 * Restart callback for TopViewLayout.layoutTopView: it keeps the nine arguments of one call and
 * replays them when Compose reruns that scope.
 */
package app.topview.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;

import app.obdelia.InputMode;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TopViewLayoutLambda implements Function2 {
    public final TopViewController topView;
    public final ScrollState state;
    public final MenuLayoutSelector layoutSelector;
    public final TopViewState.KeySize menuMode;
    public final TopViewState.FeatureIconsState menuState;
    /**
     * The fields follow argument position: onDismiss holds featureItems, isLandscape holds isOpen
     * and onSelect holds inputModes.
     */
    public final kotlinx.collections.immutable.ImmutableList onDismiss;
    public final boolean isLandscape;
    public final kotlinx.collections.immutable.ImmutableList onSelect;
    public final InputMode layoutType;

    public TopViewLayoutLambda(TopViewController topViewController, ScrollState contentState, MenuLayoutSelector menuLayoutSelector, TopViewState.KeySize keySize, TopViewState.FeatureIconsState featureIconsState, kotlinx.collections.immutable.ImmutableList featureItems, boolean isOpen, kotlinx.collections.immutable.ImmutableList inputModes, InputMode inputMode, int flags) {
                this.topView = topViewController;
                this.state = contentState;
                this.layoutSelector = menuLayoutSelector;
                this.menuMode = keySize;
                this.menuState = featureIconsState;
                this.onDismiss = featureItems;
                this.isLandscape = isOpen;
                this.onSelect = inputModes;
                this.layoutType = inputMode;
            }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only bit 0 goes through updateChangedFlags, so the replay runs its body, and
        // layoutTopView compares each of its nine inputs itself.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TopViewLayout.layoutTopView(this.topView, this.state, this.layoutSelector, this.menuMode, this.menuState, this.onDismiss, this.isLandscape, this.onSelect, this.layoutType, composer, changed);
        return Unit.INSTANCE;
    }
}
