package app.ui.compose;

import du.e0_2;

import com.ixtebex.topview.TopViewController;

/**
 * Re-runs SolnoNorBanner with the captured icon state, controller and the caller's original
 * flags.
 */
public final class SolnoNorLambda implements ru.p_2 {
    public final IconState.HiddenState solnoNor;
    public final TopViewController topViewState;
    public final int flags;

    public SolnoNorLambda(IconState.HiddenState iconState, TopViewController topViewController, int flagsValue) {
        this.solnoNor = iconState;
        this.topViewState = topViewController;
        this.flags = flagsValue;
    }

    @Override
    public final Object m(Object o, Object o2) {
        s0.l_2 composer = (s0.l_2) o;
        // Bit 0 of the saved flags is set before they are passed back.
        int spreadBits = ah.b.c(flags | 1);
        SolnoNorKt.SolnoNorBanner(solnoNor, topViewState, composer, spreadBits);
        return e0_2.a;
    }
}
