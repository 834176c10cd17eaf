package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.home.HomePageViewModel.InputLayoutItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Restarts OptionGroup with the captured arguments when its scope is invalidated.
 */
public final class OptionGroupRestart implements Function2 {
    public final InputLayoutItem currentItem;
    public final Function1 onItemSelected;
    public final State visible;
    public final ImmutableList options;
    public final Function2 onBoundsChanged;
    public final int changed;

    public OptionGroupRestart(InputLayoutItem currentItem, Function1 onItemSelected, State visible, ImmutableList options,
            Function2 onBoundsChanged, int changed) {
        this.currentItem = currentItem;
        this.onItemSelected = onItemSelected;
        this.visible = visible;
        this.options = options;
        this.onBoundsChanged = onBoundsChanged;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        OptionGroupKt.OptionGroup(currentItem, onItemSelected, visible, options, onBoundsChanged, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
