/*
 * Restart callback that, when Compose invokes it with a composer, asks its UnifiedMenuView to
 * render its content again with fixed change flags.
 */
package app.topview.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class UnifiedMenuLambda implements Function2 {
    public final UnifiedMenuView unifiedMenuView;

    /**
     * The flags argument is not stored. m always passes RecomposeScopeImplKt.updateChangedFlags(9) to renderContent instead.
     */
    public UnifiedMenuLambda(UnifiedMenuView unifiedMenuView, int flags) {
                this.unifiedMenuView = unifiedMenuView;
            }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The integer Compose passes is only null-checked and takes no part in the call.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int i = UnifiedMenuView.DEFAULT_VALUE;
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.unifiedMenuView.renderContent(changed, composer);
        return Unit.INSTANCE;
    }

}
