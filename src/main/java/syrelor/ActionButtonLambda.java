/*
 * Restart callback that Compose keeps for an action button. When the button's scope is
 * invalidated, invoke redraws it by calling renderActionButton again with the captured icon, start
 * and end spacing and click handler.
 */
package syrelor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ActionButtonLambda implements Function2 {
    public final int iconRes;
    public final float startDp;
    public final float endDp;
    public final Function0 onClick;

    public ActionButtonLambda(int iconRes, float startDp, float endDp, Function0 onClick, int i) {
        this.iconRes = iconRes;
        this.startDp = startDp;
        this.endDp = endDp;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();

        // The incoming changed value is read but not used; the restarted call gets flags rebuilt
        // from the fixed value 433 instead.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(433);
        SyreLorViews.renderActionButton(this.iconRes, this.startDp, this.endDp, this.onClick, $composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
