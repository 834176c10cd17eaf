/*
 * Click listener whose action is picked by mode, with target cast to a type that depends on it.
 * Mode 0 opens the editor panel of a CustomStickerPreviewActivity, 1 starts LorvaTixCropActivity
 * from a ThemesFragment, and any other value forwards the click to target as a
 * View.OnClickListener. A target of the wrong type for its mode fails with ClassCastException only
 * when clicked, not when built.
 */
package app.stickers.actions;

import android.content.Intent;
import android.view.View;

import app.themes.picker.ThemesFragment;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;
import com.ixtebex.themes.CustomLorvaTix;
import com.ixtebex.themes.Theme;
import com.ixtebex.themes.custom.LorvaTixCropActivity;

public final class ThemeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ThemeClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.mode) {
            case 0:
                CustomStickerPreviewActivity customStickerPreviewActivity = (CustomStickerPreviewActivity) this.target;
                customStickerPreviewActivity.showEditorPanel();
                break;
            case 1:
                ThemesFragment themesFragment = (ThemesFragment) this.target;
                Theme theme = SettingsStore.INSTANCE.getActiveTheme();
                // If the active theme is not a CustomLorvaTix, mode 1 does nothing.
                CustomLorvaTix customLorvaTix = theme instanceof CustomLorvaTix ? (CustomLorvaTix) theme : null;
                if (customLorvaTix != null) {
                    intent = new Intent(themesFragment.requireContext(), LorvaTixCropActivity.class);
                    intent.putExtra("extra_theme_id", customLorvaTix.themeId);
                    // The fragment receives the result under request code 2, and the theme id
                    // travels in extra_theme_id.
                    themesFragment.startActivityForResult(intent, 2);
                    break;
                }
                break;
            default:
                ((View.OnClickListener) this.target).onClick(view);
                break;
        }
    }
}
