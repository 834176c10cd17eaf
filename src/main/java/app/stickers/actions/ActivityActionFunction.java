/*
 * Wraps one of two deferred actions as a Kotlin no-argument function, picked by an integer mode
 * fixed at construction. Mode 0 ends the loading state of a sticker preview activity and shows its
 * image preview. Any other mode runs the target as a Runnable. Both paths return Unit.
 */
package app.stickers.actions;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityActionFunction implements Function0 {
    public final int mode;
    public final Object target;

    public ActivityActionFunction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    CustomStickerPreviewActivity activity = (CustomStickerPreviewActivity) target;
                    activity.hideLoadingView();
                    activity.showImagePreview();
                    return Unit.INSTANCE;
                }
            // A target that does not match the mode's expected type fails the cast with
            // ClassCastException.
            default:
                ((Runnable) target).run();
                return Unit.INSTANCE;
        }
    }
}
