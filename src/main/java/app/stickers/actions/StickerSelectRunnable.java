/*
 * Opens text editing for a sticker in the preview activity. When selectExisting is set, it looks
 * for an added editor view whose text field carries the same unique id as the given data, and
 * edits that view in place. If no view matches, it opens a new text editor dialog instead. When
 * selectExisting is false, run does nothing.
 */
package app.stickers.actions;

import android.text.TextUtils;
import android.view.View;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;
import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;

import java.util.ArrayList;

public final class StickerSelectRunnable implements Runnable {
    public final CustomStickerPreviewActivity activity;
    public final boolean selectExisting;
    public final ja.burhanrashid52.photoeditor.e_2 stickerInfo;

    public StickerSelectRunnable(boolean selectExisting, CustomStickerPreviewActivity activity, ja.burhanrashid52.photoeditor.e_2 stickerInfo) {
        this.selectExisting = selectExisting;
        this.activity = activity;
        this.stickerInfo = stickerInfo;
    }

    @Override
    public final void run() {
        if (selectExisting) {
            CustomStickerPreviewActivity activity = this.activity;
            burhanrashid52.photoeditor.PhotoEditor editor = activity.photoEditor;
            View view = null;
            // Throws if the editor has not been set up yet, before the data is even checked.
            if (editor == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPhotoEditor");
                throw null;
            }
            ja.burhanrashid52.photoeditor.e_2 data = this.stickerInfo;
            // With null data no search is done, so view stays null and the dialog path is taken
            // with null data.
            if (data != null) {
                ArrayList addedViews = editor.addedViews;
                int size = addedViews.size();
                int i = 0;
                while (i < size) {
                    Object obj = addedViews.get(i);
                    i++;
                    View view2 = (View) obj;
                    // text view inside each added sticker view
                    StickerEditText stickerEditText = (StickerEditText) view2.findViewById(2131427805);
                    // Views without the text field are skipped. TextUtils.equals treats two nulls
                    // as equal, and the first matching view wins.
                    if (stickerEditText != null && TextUtils.equals(stickerEditText.getUniqueId(), data.G)) {
                        view = view2;
                        break;
                    }
                }
            }
            if (view != null) {
                activity.editExistingText(view, data);
                return;
            }
            activity.showTextEditorDialog(data);
            return;
        }
    }
}
