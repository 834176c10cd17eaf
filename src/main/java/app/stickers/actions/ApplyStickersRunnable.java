/*
 * Adds every e_2 in the list to the activity's PhotoEditor, then posts a StickerSelectRunnable
 * carrying keepOpen, the activity and the stored e_2 onto the editor view. Posting queues that
 * step behind the work already waiting on the UI thread instead of running it inside this loop.
 */
package app.stickers.actions;

import app.ui.binding.ConstraintCardBinding;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import java.util.ArrayList;
import java.util.Iterator;

import burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyStickersRunnable implements Runnable {
    public final CustomStickerPreviewActivity activity;
    public final boolean keepOpen;
    public final e_2 view;
    public final ArrayList items;

    public ApplyStickersRunnable(ArrayList list, CustomStickerPreviewActivity customStickerPreviewActivity, boolean z, e_2 textStickerData) {
        this.items = list;
        this.activity = customStickerPreviewActivity;
        keepOpen = z;
        view = textStickerData;
    }

    @Override
    public final void run() {
        Iterator listIterator = items.iterator();
        while (listIterator.hasNext()) {
            // photoEditor is read again on every pass, and an unset value throws at once; an empty
            // list never reaches this check.
            PhotoEditor photoEditor = activity.photoEditor;
            if (photoEditor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhotoEditor");
                throw null;
            } else {
                photoEditor.addText((e_2) listIterator.next());
            }
        }
        // binding is checked even when the list was empty, and an unset binding throws before
        // anything is posted.
        ConstraintCardBinding constraintCardBinding = activity.binding;
        if (constraintCardBinding != null) {
            constraintCardBinding.cropEditor.photoEditorView.post(new StickerSelectRunnable(keepOpen, activity, view));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
