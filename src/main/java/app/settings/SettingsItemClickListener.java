/*
 * Click handler chosen by kind: kind 0 treats item as the settings home fragment and navigates
 * with action 2131427423 if destination 2131428735 is current, while any other kind runs the
 * listener stored on a GifAdapter item.
 */
package app.settings;

import android.view.View;

import app.gifs2.GifAdapter;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import androidx.navigation.NavController;

import fenlenor.NavControllerProvider;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;

    public SettingsItemClickListener(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.item;

        // item must have the type that kind expects, since both branches cast it without checking.
        if (kind != 0) {
            ((GifAdapter) obj).listener.invoke();
        } else {
            NavController navControllerProvider =
                    NavControllerProvider.findNavController((SettingsHomeFragment) obj);

            NavigationHelper.navigateToSettingsPage(
                    navControllerProvider,
                    2131428735, // current destination
                    2131427423, // action
                    null);
        }
    }
}
