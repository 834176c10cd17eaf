package navigation;

import app.keyboard.ui2.FeedbackController;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

/**
 * Feedback of a screen's long action, picked by kind. Kind 1 (custom-sticker preview, crop
 * button): shows the screen's loading view while the crop is saved; the crop result hides it.
 */
public final class ActivityNavigator implements FeedbackController {
    public final int kind;
    public final Object target;

    public ActivityNavigator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void trigger() {
        ((CustomStickerPreviewActivity) target).showLoadingView();
    }
}
