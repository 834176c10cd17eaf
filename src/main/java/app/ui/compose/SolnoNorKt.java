package app.ui.compose;

import app.home.ClickDispatchLambda;
import com.ixtebex.topview.TopViewController;

import s0.n2_2;

public final class SolnoNorKt {
    public static final void SolnoNorBanner(IconState.HiddenState solnoNor, TopViewController topViewState, s0.l_2 composer, int changed) {
        s0.p_2 group = composer.s(-1042173267);

        int updatedChanged = changed;
        if ((changed & 6) == 0) {
            updatedChanged |= group.K(solnoNor) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of changed selects which check is applied to topViewState.
            updatedChanged |= ((changed & 64) == 0 ? group.K(topViewState) : group.l(topViewState)) ? 32 : 16;
        }

        // False only when both fields took the low result and bit 0 is clear: 18 = 2|16.
        if (group.C(updatedChanged & 1, (updatedChanged & 19) != 18)) {
            // The ClickDispatchLambda is rebuilt when topViewState's field reads 32, or bit 64 is
            // set and that check passes, or the stored value is s0.l_2.a_2.a; otherwise the stored
            // one is reused.
            boolean stateChanged = (updatedChanged & 112) == 32
                    || (updatedChanged & 64) != 0 && group.l(topViewState);
            Object rememberedObj = group.g();

            if (stateChanged || rememberedObj == s0.l_2.a_2.a) {
                rememberedObj = new ClickDispatchLambda(2, topViewState);
                group.E(rememberedObj);
            }

            androidx.compose.ui.layout.r_2.a(f1.i_2.a_2.a, (ru.l_2) rememberedObj);
            IconState.NormalIconState.NormalIconType iconType = IconState.NormalIconState.NormalIconType.GUIDE_VIDEO;
            iconType.getIconRes();
            iconType.getContentDescription();
            throw null;
        } else {
            group.w();
        }

        n2_2 updateScope = group.V();
        if (updateScope != null) {
            updateScope.d = new SolnoNorLambda(solnoNor, topViewState, changed);
        }
    }
}
