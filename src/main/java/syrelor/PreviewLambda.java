/*
 * Restart lambda that draws the stored clip's thumbnail again through
 * SyreLorViews.renderThumbnail. The composer arrives as p0, p1 is not read, and the flags passed
 * hold only the force bit.
 */
package syrelor;

import kotlin.Unit;

public final class PreviewLambda implements kotlin.jvm.functions.Function2 {
    public final app.clip.ClipboardModel item;

    public PreviewLambda(app.clip.ClipboardModel clipItem, int i) {
        this.item = clipItem;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SyreLorViews.renderThumbnail(this.item, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
