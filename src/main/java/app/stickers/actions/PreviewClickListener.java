/*
 * Click listener dispatched on a type code. Code 0 hides the preview's button layout and updates
 * its toolbar, 1 dismisses a sound level dialog, and any other code starts handwriting
 * recognition. The target is cast to the type each code expects.
 */
package app.stickers.actions;

import android.view.View;

import com.ixtebex.settings.ui.SoundLevelDialog;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;
import app.ui.binding.ConstraintCardBinding;
import handwriting.HandwritingController;

public final class PreviewClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public PreviewClickListener(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                {
                    CustomStickerPreviewActivity activity = (CustomStickerPreviewActivity) this.target;
                    ConstraintCardBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 8 is View.GONE, so the button layout also stops taking space.
                    binding.secondPanel.buttonLayout.setVisibility(8);
                    activity.updateToolbarVisibility(0);
                    return;
                }
            case 1:
                ((SoundLevelDialog) this.target).dismiss();
                return;
            default:
                ((HandwritingController) this.target).startRecognizer();
                return;
        }
    }
}
