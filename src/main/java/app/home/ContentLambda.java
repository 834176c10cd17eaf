/*
 * A Compose content callback that draws the check icon in the stored color, passing on the
 * captured changed flags with their lowest bit set; its second, Integer argument is read and
 * ignored.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final int $changed;
    public final long $color;

    public ContentLambda(int i, long j) {
        this.$color = j;
        this.$changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OptionGroupKt.CheckIcon(this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
