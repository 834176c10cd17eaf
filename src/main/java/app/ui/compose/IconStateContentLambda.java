/*
 * Restart lambda that Compose calls to redraw a single icon slot, replaying IconStateContent with
 * the captured state and controller.
 */
package app.ui.compose;

import kotlin.Unit;
import com.ixtebex.topview.TopViewController;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IconStateContentLambda implements Function2 {
    public final IconState $iconState;
    public final TopViewController $topView;
    public final int $$changed;

    public IconStateContentLambda(IconState iconState, TopViewController topViewController, int changed) {
        this.$iconState = iconState;
        this.$topView = topViewController;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // Sets bit 1 in the stored flags, which IconStateContent then passes as the first argument
        // of shouldExecute.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        IconStateContentKt.IconStateContent(this.$iconState, this.$topView, composer, changed);
        return Unit.INSTANCE;
    }
}
