/*
 * Stores the arguments of one SolnoNorBanner call so the runtime can repeat it. On invoke it takes
 * the composer and ignores the second argument. It passes the stored flags through
 * updateChangedFlags with bit 0 set, then calls SolnoNorBanner again.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import com.ixtebex.topview.TopViewController;

/**
 * Re-runs SolnoNorBanner with the captured icon state, controller and the caller's original
 * flags.
 */
public final class SolnoNorLambda implements Function2 {
    public final IconState.HiddenState solnoNor;
    public final TopViewController topViewState;
    /**
     * The caller's original changed bits, including bit 64 if the caller set it.
     */
    public final int flags;

    public SolnoNorLambda(IconState.HiddenState iconState, TopViewController topViewController, int flagsValue) {
        this.solnoNor = iconState;
        this.topViewState = topViewController;
        this.flags = flagsValue;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 forces SolnoNorBanner past its skip check on this rerun.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SolnoNorKt.SolnoNorBanner(solnoNor, topViewState, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
