/*
 * Innermost lambda of ComposeHostView's chain: it calls the host's abstract renderContent with the
 * fixed flag value 8 and the current composer.
 */
package app.inputmethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.l_2;

public final class ComposeFrameAction implements Function2 {
    public final ComposeHostView hostView;

    public ComposeFrameAction(ComposeHostView composeHostView) {
        this.hostView = composeHostView;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        l_2 $composer = (l_2) p0;
        int $changed = ((Number) p1).intValue();
        // Same mask test as ComposeContent; a false result takes the w branch and skips
        // renderContent.
        if ($composer.C($changed & 1, ($changed & 3) != 2)) {
            hostView.renderContent(8, $composer);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
