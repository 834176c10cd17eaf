/*
 * Click handler chosen by kind: kind 0 navigates from settings home with action 2131427422 when
 * destination 2131428735 is current, and any other kind resets the translation on a
 * TranslationView.
 */
package app.settings;

import android.view.View;

import com.ixtebex.settings.ui.SettingsHomeFragment;
import com.ixtebex.translation.TranslationView;

import androidx.navigation.NavController;

import fenlenor.NavControllerProvider;

public final class SettingsTranslationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;

    public SettingsTranslationClickListener(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.item;

        // item is cast to TranslationView for nonzero kinds and to SettingsHomeFragment for kind
        // 0, so the pair given to the constructor must agree.
        if (kind != 0) {
            TranslationView.resetTranslation((TranslationView) obj);
        } else {
            NavController navControllerProvider =
                    NavControllerProvider.findNavController((SettingsHomeFragment) obj);

            NavigationHelper.navigateToSettingsPage(
                    navControllerProvider,
                    2131428735,
                    2131427422,
                    null);
        }
    }
}
