/*
 * Restart callback for a clip title: on invalidation, invoke redraws it through renderClipTitle
 * with the captured clip, selection flag and modifier.
 */
package syrelor;

import app.clip.ClipboardModel;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ClipTitleLambda implements Function2 {
    public final ClipboardModel clip;
    public final boolean isSelected;
    public final Modifier modifier;

    public ClipTitleLambda(ClipboardModel clip, boolean isSelected, Modifier modifier, int i) {
        this.clip = clip;
        this.isSelected = isSelected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();

        // The constructor's last argument is dropped, and the changed flags are rebuilt from 1,
        // which forces the body to run.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        SyreLorViews.renderClipTitle(this.clip, this.isSelected, this.modifier, $composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
