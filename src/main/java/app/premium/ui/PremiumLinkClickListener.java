/*
 * Handles clicks for three different screens with one listener, whose target and extra value are
 * fixed at construction. PremiumStateConsumer builds it with type 0, passing the premium activity
 * and the invite link it read from config.
 */
package app.premium.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ixtebex.emoji.page.EmojiScreen;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.settings.ui.SettingsButtonItemView;

import emoji.EmojiCategoryAdapter;
import emoji2.EmojiCategory;

import kotlin.jvm.functions.Function1;

/**
 * Shared click listener with a second payload in extra. Type 0 opens a link, 1 passes a settings
 * item to a Function1 callback, and others scroll the emoji screen.
 */
public final class PremiumLinkClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    /**
     * The constructor takes the target first and the type second, unlike the field order. The
     * extra is cast to a different type in each branch of onClick.
     */
    public PremiumLinkClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        Object obj2 = this.extra;
        switch (this.type) {
            case 0:
                PremiumfeaturesActivity premiumfeaturesActivity = (PremiumfeaturesActivity) obj;
                String str = (String) obj2;
                try {
                    // The link string is parsed into the data of a view intent, which is started
                    // from the activity.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str));
                    premiumfeaturesActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(premiumfeaturesActivity, 2132083509, 0).show();
                    return;
                }
            case 1:
                ((Function1) obj).invoke((SettingsButtonItemView) obj2);
                return;
            default:
                EmojiCategoryAdapter emojiCategoryAdapter = (EmojiCategoryAdapter) obj;
                EmojiCategory emojiCategory = (EmojiCategory) obj2;
                EmojiScreen emojiScreen = emojiCategoryAdapter.screen;
                // If the adapter has no screen attached, the tap does nothing.
                if (emojiScreen != null) {
                    emojiScreen.scrollToCategory(emojiCategory);
                    return;
                }
                return;
        }
    }
}
