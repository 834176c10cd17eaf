/*
 * Click handler whose behaviour is picked by an integer type: type 0 closes the referenced
 * permission toast activity, and any other value navigates from the referenced settings fragment
 * to a settings page.
 */
package app.sticker.whatsapp;

import android.view.View;

import com.ixtebex.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;
import com.ixtebex.stickers.types.receivedsticker.StickerPermissionToastActivity;

import fenlenor.NavControllerProvider;

import app.settings.NavigationHelper;

public final class ActionClickListener implements View.OnClickListener {
	public final int type;
	public final Object reference;

	public ActionClickListener(int type, Object reference) {
		this.type = type;
		this.reference = reference;
	}

	@Override
	public final void onClick(View view) {
		// The reference must match the type, a StickerPermissionToastActivity for 0 and a
		// SettingsHomeFragment otherwise, or the cast throws.
		switch (type) {
			case 0:
				//hide action
				StickerPermissionToastActivity activity = (StickerPermissionToastActivity) reference;
				activity.finish();
				break;
			default:
				//show settings ui
				SettingsHomeFragment fragmentReference = (SettingsHomeFragment) reference;
				NavigationHelper.navigateToSettingsPage(NavControllerProvider.navController(fragmentReference), R.id.setSettingsScreenAsTopDestinationAction, 2131427427, null);
				break;
		}
	}
}
