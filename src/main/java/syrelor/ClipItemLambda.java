/*
 * Restart callback for a whole clip row. When the row's recompose scope is invalidated, invoke
 * calls renderClipItem again with the captured clip, selection and weight flags, three click
 * handlers and modifier.
 */
package syrelor;

import app.clip.ClipboardModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ClipItemLambda implements Function2 {
    public final ClipboardModel clip;
    public final boolean isSelected;
    public final boolean fillWeight;
    public final Function0 onClick;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Modifier modifier;

    public ClipItemLambda(ClipboardModel clip, boolean isSelected, boolean fillWeight, Function0 onClick, Function0 onPrimaryAction, Function0 onSecondaryAction, Modifier modifier, int i) {
        this.clip = clip;
        this.isSelected = isSelected;
        this.fillWeight = fillWeight;
        this.onClick = onClick;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();

        // The captured i is not reused. The flags are rebuilt from 1, whose set bit 0 forces the
        // restarted call to run its body instead of skipping it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        SyreLorViews.renderClipItem(this.clip, this.isSelected, this.fillWeight, this.onClick, this.onPrimaryAction, this.onSecondaryAction, this.modifier, $composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
