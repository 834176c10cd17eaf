/*
 * Restart lambda that replays TopViewIconBar with the captured controller, feature icons state,
 * key size, modifier and flag words when Compose recomposes the bar alone.
 */
package app.ui.compose;

import kotlin.Unit;
import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TopViewIconBarLambda implements Function2 {
    public final TopViewController $topView;
    public final TopViewState.FeatureIconsState $state;
    public final TopViewState.KeySize $layoutInfo;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public TopViewIconBarLambda(TopViewController topViewController, TopViewState.FeatureIconsState featureIconsState, TopViewState.KeySize keySize, Modifier modifier, int changed, int defaults) {
        this.$topView = topViewController;
        this.$state = featureIconsState;
        this.$layoutInfo = keySize;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // Sets bit 1 in the stored flags. The defaults word goes through unchanged, so an omitted
        // modifier is still treated as omitted.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TopViewIconBarKt.TopViewIconBar(this.$topView, this.$state, this.$layoutInfo, this.$modifier, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
