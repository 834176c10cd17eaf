/*
 * Serves as a second multipurpose click listener, choosing its action from caseId and casting
 * target to match. Case 0 starts a custom text sticker from the sticker chooser, case 1 leaves
 * selection mode in the user word list, and case 2 counts taps on the about screen to reveal the
 * unique id. Any other value closes a cancel confirmation sheet without running its confirm
 * callback. Pairing a caseId with the wrong target type throws ClassCastException on click.
 */
package app.stickers.custom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.subscription.CancelConfirmationSheet;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.about.AboutUs;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordListActivity;

import app.keys.KeyEventSender;

public final class SettingsClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public SettingsClickListener(final int caseId, final Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int caseId = this.caseId;
        final Object target = this.target;
        switch (caseId) {
            case 0: {
                final CustomStickerTypeChooserView customStickerTypeChooserView = (CustomStickerTypeChooserView) target;
                final SettingsStore settingsStore = SettingsStore.INSTANCE;
                SettingsStore.attachView(view);
                final StickerPanel viewModel = customStickerTypeChooserView.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedProperty("screenViewModel");
                    throw null;
                }
                AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_TEXT_STICKER_CREATE_BUTTON);
                final ImeService keyboardService = viewModel.keyboardService;
                KeyEventSender.sendKey(keyboardService, -25, -1, -1, false);
                keyboardService.hideStickerSuggestions();
                keyboardService.checkTextSticker();
                return;
            }
            case 1: {
                final UserNativeWordListActivity userNativeWordListActivity = (UserNativeWordListActivity) target;
                userNativeWordListActivity.exitSelectionMode();
                return;
            }
            case 2: {
                final AboutUs aboutUs = (AboutUs) target;
                final long currentTimeMillis = System.currentTimeMillis();
                final long lastTimestamp = aboutUs.lastTimestamp;
                // A tap starts a new run when no run is recorded or when the run's first tap is
                // more than 3000 ms old; lastTimestamp marks the first tap of the run, not the
                // latest tap. Three taps within 3000 ms of the first reach a count of 3, but with
                // taps at 0, 2000 and 3500 ms the third tap restarts the count at 1.
                if (lastTimestamp == 0L || currentTimeMillis - lastTimestamp > 3000L) {
                    aboutUs.lastTimestamp = currentTimeMillis;
                    aboutUs.retryCount = 1;
                }
                else {
                    ++aboutUs.retryCount;
                }
                // Only the third tap of a run copies the id, and a fourth tap inside the window
                // does nothing; the toast length 0 is Toast.LENGTH_SHORT.
                if (aboutUs.retryCount == 3) {
                    ((ClipboardManager) aboutUs.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Unique id", SettingsStore.INSTANCE.getUniqueId()));
                    Toast.makeText(aboutUs, "UID copied to clipboard", 0).show();
                }
                return;
            }
            default: {
                ((CancelConfirmationSheet) target).dismiss();
                return;
            }
        }
    }
}
