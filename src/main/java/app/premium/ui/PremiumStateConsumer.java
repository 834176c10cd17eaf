/*
 * Shows the premium activity's sections for a Boolean state. False shows only the second section.
 * True hides the second section, shows the third, and shows the first only when an invite link is
 * configured, giving it the invite text and a click that opens the link.
 */
package app.premium.ui;

import com.ixtebex.premium.PremiumfeaturesActivity;

import app.keyboard.core.MediaCopyCallback;

import appconfig.settings.AppConfig;

public final class PremiumStateConsumer implements MediaCopyCallback {
    public final PremiumfeaturesActivity activity;

    public PremiumStateConsumer(PremiumfeaturesActivity premiumfeaturesActivity) {
        this.activity = premiumfeaturesActivity;
    }

    @Override // app.keyboard.core.MediaCopyCallback
    public final void accept(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PremiumfeaturesActivity premiumfeaturesActivity = this.activity;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so hidden sections take no layout
        // space.
        if (!booleanValue) {
            premiumfeaturesActivity.binding.secondSection.setVisibility(0);
            premiumfeaturesActivity.binding.thirdSection.setVisibility(8);
            premiumfeaturesActivity.binding.firstSection.setVisibility(8);
            return;
        }
        premiumfeaturesActivity.binding.secondSection.setVisibility(8);
        premiumfeaturesActivity.binding.thirdSection.setVisibility(0);
        String string = AppConfig.getString("whatsapp_invite_group_link");
        // An empty link hides the first section and leaves its item's subtitle and listener
        // unchanged.
        if (string.isEmpty()) {
            premiumfeaturesActivity.binding.firstSection.setVisibility(8);
            return;
        }
        premiumfeaturesActivity.binding.firstSection.setVisibility(0);
        premiumfeaturesActivity.binding.firstButtonItem.setSubTitle(AppConfig.getString("whatsapp_invite_text"));
        // Type 0 of PremiumLinkClickListener opens this link in a view intent, or shows a toast if
        // no app can handle it.
        premiumfeaturesActivity.binding.firstButtonItem.setOnClickListener(new PremiumLinkClickListener(premiumfeaturesActivity, 0, string));
    }
}
