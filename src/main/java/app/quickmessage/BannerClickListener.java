/*
 * Handles a click for one of two banner roles, chosen by an integer kind fixed at construction.
 * Kind 0 closes the quick message dialog through the input service's dialog manager. Any other
 * kind closes the live score banner. Closing it also clears the stored score-banner flag, settles
 * the quick message banner's state and records an analytics event before the banner is hidden.
 */
package app.quickmessage;

import android.content.SharedPreferences;
import android.view.View;

import app.analytics4.AnalyticsLogger;

import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBannerView;
import com.ixtebex.livecricketscore.ScoreConfigHolder;
import com.ixtebex.settings.SettingsStore;

import app.core.ImeService;

import app.dialog2.DialogType;

import app.analytics.AnalyticsEvent;

import kotlin.Lazy;

import prefs.PreferenceUtils;

import zendator.QuickMessage;
import zendator.QuickMessageBannerController;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means target is an ImeService, and every other value means
     * target is a CricketScoreBannerController. A mismatched pair fails with ClassCastException
     * only when the view is clicked.
     */
    public final int kind;
    public final Object target;

    public BannerClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ImeService imeService = (ImeService) obj;
                imeService.dialogManager.dismiss(DialogType.QuickMessageDialog);
                break;
            default:
                CricketScoreBannerController cricketScoreBannerController = (CricketScoreBannerController) obj;
                // value unused
                int marker = CricketScoreBannerView.initMarker;
                cricketScoreBannerController.getClass();
                // value unused
                Lazy lazy = ScoreConfigHolder.lazyInstance;
                // If the shared score config's preferences were never set, the next check throws
                // UninitializedPropertyAccessException, so the banner cannot close before that
                // setup has run.
                SharedPreferences sharedPreferences = ScoreConfigHolder.Companion.getInstance().sharedPref;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                // The opened flag is reset to false first, so the stored state already reads
                // closed even if a later step throws.
                PreferenceUtils.putBoolean(sharedPreferences, "pref_cricket_score_banner_opened", false);
                QuickMessageBannerController quickMessageBannerController = cricketScoreBannerController.ime.topView.suggestionState;
                QuickMessage quickMessage = quickMessageBannerController.currentMessage;
                // Only when a quick message is current is its group id stored as true in the
                // settings preferences and the input service told that the banner was dismissed.
                if (quickMessage != null) {
                    SettingsStore settingsStore = SettingsStore.INSTANCE;
                    String groupId = quickMessage.getGroupId();
                    PreferenceUtils.putBoolean(settingsStore.prefs, groupId, true);
                    quickMessageBannerController.inputService.onBannerDismissed();
                }
                // Runs whether or not a message was present, asking the quick message controller
                // to schedule a banner with 100 and false.
                quickMessageBannerController.scheduleBanner(100L, false);
                AnalyticsLogger.logEvent(AnalyticsEvent.CRICKET_SCORE_BANNER_CLOSED);
                // Hiding comes last, after the preference writes, the reschedule and the analytics
                // event.
                cricketScoreBannerController.hide();
                break;
        }
    }
}
