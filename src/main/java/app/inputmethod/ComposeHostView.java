/*
 * Hosts Compose content that subclasses supply through renderContent. Each call to b reads the
 * density from the local u1_2.h_4 and provides a new f_2 built from it, together with the chain
 * ComposeContent, then ComposeFrameAction, then renderContent. Afterwards it stores a
 * RecompositionAction in the scope returned by V, so the same b call can be run again for this
 * host.
 */
package app.inputmethod;

import flow.e_2;

import app.fonts.f_2;

import android.content.Context;
import android.util.AttributeSet;

import g2.i3_2;
import g2.u1_2;

import s0.e0_2;
import s0.l_2;
import s0.n2_2;
import s0.p_2;
import s0.y3_2;

/**
 * Base abstract class for Compose-based views.
 *
 * Provides the current density with a font scale of 1.0 to the content.
 */
public abstract class ComposeHostView extends g2.a_2 {

    public ComposeHostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setViewCompositionStrategy(i3_2.a_2.a);
        this.setParentCompositionContext(null);
    }

    public abstract void renderContent(int fns, l_2 c);

    @Override
    public final void b(int $changed, l_2 $composer) {
        p_2 composer = $composer.s(1464110012);
        // Adds 4 or 2 depending on composer.K(this), OR-ed into the caller's mask before the skip
        // test.
        int changed = (composer.K(this) ? 4 : 2) | $changed;
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            y3_2 local = u1_2.h_4;
            // The value read from the local is cast to a3.e_2 only to take its density; the font
            // scale is fixed when the new f_2 is built.
            float density = ((a3.e_2) composer.n(local)).getDensity();
            e0_2.a(
                local.a(new f_2(density, 1.0F)),
                e_2.b(-308612996, new ComposeContent(this), composer),
                composer,
                56
            );
        } else {
            composer.w();
        }

        n2_2 recomposeScope = composer.V();
        // A null scope leaves nothing registered for rerunning.
        if (recomposeScope != null) {
            recomposeScope.d = new RecompositionAction(this, $changed);
        }
    }
}
