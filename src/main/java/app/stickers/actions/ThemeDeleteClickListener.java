/*
 * Click listener whose action is picked by mode. Mode 0 opens the editor panel of a
 * CustomStickerPreviewActivity. Every other value treats target as a ThemesFragment and shows a
 * confirmation dialog whose Delete button runs a ThemeDeleteAction built on that fragment.
 */
package app.stickers.actions;

import android.view.View;

import app.dialog2.AlertDialogRequest;
import app.theme.requests.ThemeDeleteAction;
import app.themes.picker.ThemesFragment;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

public final class ThemeDeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ThemeDeleteClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogRequest createForActivity;
        switch (this.mode) {
            case 0:
                CustomStickerPreviewActivity customStickerPreviewActivity = (CustomStickerPreviewActivity) this.target;
                customStickerPreviewActivity.showEditorPanel();
                break;
            default:
                ThemesFragment themesFragment = (ThemesFragment) this.target;
                createForActivity = AlertDialogRequest.Factory.createForActivity(themesFragment.requireActivity());
                createForActivity.dialog.setTitle("Delete Photo Theme");
                // The message comes from a string resource, and getClass() makes a null result
                // fail before the dialog is filled in.
                String string = createForActivity.context.getResources().getString(2132082839);
                string.getClass();
                createForActivity.setMessage(string);
                // -1 and -2 are the positive and negative button codes of Android dialogs; Cancel
                // gets a null listener, so no code of this class runs on it.
                createForActivity.setButton("Delete", -1, new ThemeDeleteAction(themesFragment));
                createForActivity.setButton("Cancel", -2, null);
                createForActivity.show();
                break;
        }
    }
}
