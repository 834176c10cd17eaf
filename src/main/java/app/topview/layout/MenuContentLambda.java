/*
 * Restart callback for HeaderLayout.layoutHeader: it keeps the four arguments and the flags of one
 * call and, when Compose invokes it with a composer, calls layoutHeader again with them.
 */
package app.topview.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class MenuContentLambda implements Function2 {
    public final TopViewController topView;
    public final TopViewState.FeatureIconsState menuState;
    public final TopViewState.KeySize menuMode;
    public final Modifier modifier;
    public final int flags;

    public MenuContentLambda(TopViewController topViewController, TopViewState.FeatureIconsState featureIconsState, TopViewState.KeySize keySize, Modifier modifier, int flags) {
                this.topView = topViewController;
                this.menuState = featureIconsState;
                this.menuMode = keySize;
                this.modifier = modifier;
                this.flags = flags;
            }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The integer Compose passes is only null-checked. The stored flags get bit 0 ORed in
        // before updateChangedFlags, so the replayed call runs its body instead of skipping.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HeaderLayout.layoutHeader(this.topView, this.menuState, this.menuMode, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
