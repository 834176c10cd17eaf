/*
 * Decides once, in the constructor, whether the video hint may be shown, and holds the chooser
 * state the host tracks while the user picks an option. The video URL is read from app config
 * before the check because an empty URL rules the hint out. The settings callbacks kept here are
 * what ChooseHintDismissListener calls when the hint sheet closes.
 */
package app.keyboard.ui;

import android.os.Build;
import android.text.TextUtils;

import app.evnefen.callbacks.EvneFenSetupActivity;
import app.evnefen.callbacks.SetupCallbacks;
import app.keyboard.core.Manufacturer;
import kotlin.enums.EnumEntriesKt;
import appconfig.settings.AppConfig;
import com.ixtebex.settings.SettingsStore;
import kotlin.enums.EnumEntries;

public final class ChooseHintController {
    public boolean hintPending;
    public final EvneFenSetupActivity host;
    public final SetupCallbacks settings;
    /**
     * Starts at WAITING_FOR_CHOOSER_OPEN; nothing in this class changes it afterwards.
     */
    public ChooserState chooserState;
    public final boolean canShowHint;
    public final String videoUrl;

    public ChooseHintController(EvneFenSetupActivity evneFenSetupActivity, SetupCallbacks setupCallbacks) {
        this.host = evneFenSetupActivity;
        this.settings = setupCallbacks;
        this.videoUrl = AppConfig.getString("xiaomi_choose_hint_video_url");
        boolean z;
        // The hint is only shown on Xiaomi devices running API 29 to 35 when a video is configured
        if (Manufacturer.Companion.getCurrent() == Manufacturer.XIAOMI) {
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            // Besides the manufacturer, at least one of the two system version strings in
            // SettingsStore must be non-empty, or the hint stays off.
            if (!TextUtils.isEmpty(settingsStore.miuiVersionName) || !TextUtils.isEmpty(settingsStore.miOsVersionCode)) {
                int i = Build.VERSION.SDK_INT;
                // The range includes 29 and excludes 36, so SDK 35 passes and SDK 36 fails.
                if (29 <= i && i < 36 && this.videoUrl.length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        this.canShowHint = z;
        this.chooserState = ChooserState.WAITING_FOR_CHOOSER_OPEN;
    }

    public enum ChooserState {
        WAITING_FOR_CHOOSER_OPEN,
        HAS_OPENED_CHOOSER_WAITING_FOR_FOCUS_LOSS,
        HAS_OPENED_CHOOSER_WAITING_FOR_FOCUS_REGAIN;

        /**
         * Built once from values(), so getEntries returns the same list in declaration order.
         */
        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<ChooserState> getEntries() {
            return ENTRIES;
        }
    }
}
