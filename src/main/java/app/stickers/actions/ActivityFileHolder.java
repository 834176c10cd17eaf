/*
 * Pairs a CustomStickerPreviewActivity with a File in two final fields so both travel as one
 * value; neither is checked for null.
 */
package app.stickers.actions;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import java.io.File;

public final class ActivityFileHolder {
    public final CustomStickerPreviewActivity activity;
    public final File file;

    public ActivityFileHolder(CustomStickerPreviewActivity customStickerPreviewActivity, File file) {
        this.activity = customStickerPreviewActivity;
        this.file = file;
    }
}
