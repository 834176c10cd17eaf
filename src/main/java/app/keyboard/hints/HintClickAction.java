/*
 * Runs the action picked for a hint or home button when its callback completes, choosing the
 * branch by kind and casting payload to the type that branch needs. Kind 0 records a learn-more
 * click on the enter-key hint and opens a help web page. Kind 1 triggers the current home page's
 * action, and every other kind syncs the subscription for a paywall source.
 */
package app.keyboard.hints;

import android.content.Context;
import android.content.Intent;

import app.keyboard.core.Callback;
import app.subscription.PaywallSource;
import homepage.HomePage;
import preferences.PreferenceUtils;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.SettingsStore;

public final class HintClickAction implements Callback {
    /**
     * Selects the branch in onDone. payload must match it (0: HintContext, 1: HomeActivity, any
     * other: PaywallSource), or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    @Override
    public final void onDone() {
        switch (this.kind) {
            case 0: {
                HintContext hintContext = (HintContext) this.payload;
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                // Turns the hint off and stores in local preferences which option was clicked and
                // when, before the help page opens.
                PreferenceUtils.putBoolean(settingsStore.prefs, "enter_is_send_hint", false);
                settingsStore.localPrefs.edit().putString("enter_is_send_hint_clicked_option", "learn_more").apply();
                long currentTimeMillis = System.currentTimeMillis();
                settingsStore.localPrefs.edit().putLong("enter_is_send_hint_button_click_time", currentTimeMillis).apply();
                Context context = hintContext.ime;
                Intent intent = new Intent(context.getApplicationContext(), WebViewActivity.class);
                intent.setFlags(268435456);
                intent.putExtra("title_text", "Help");
                intent.putExtra("url", "https://keyboard.example/faq/enter-key/");
                context.startActivity(intent);
                break;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) this.payload;
                HomePage page = activity.getCurrentPage();
                // With no current page the click does nothing.
                if (page != null) {
                    page.performAction();
                }
                break;
            }
            default:
                SubscriptionManager.syncSubscriptionWithServer((PaywallSource) this.payload);
                break;
        }
    }

    public HintClickAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
