/*
 * Composable lambda passed in by ComposeHostView; it wraps a nested ComposeFrameAction, which
 * draws the host's renderContent, inside RipplePreview.wrap.
 */
package app.inputmethod;

import flow.e_2;

import app.theme.RipplePreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.l_2;

public final class ComposeContent implements Function2 {
    public final ComposeHostView hostView;

    public ComposeContent(ComposeHostView hostView) {
        this.hostView = hostView;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        l_2 $composer = (l_2) p0;
        int $changed = ((Number) p1).intValue();
        // The composer's C gets the mask's low bit and whether its two low bits differ from 2;
        // when it returns false, w runs and nothing is emitted.
        if ($composer.C($changed & 1, ($changed & 3) != 2)) {
            RipplePreview.wrap(e_2.b(1164769199, new ComposeFrameAction(hostView), $composer), $composer, 6);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
