/*
 * One click listener class serves two screens, chosen by kind. Kind 0 opens the cancel
 * confirmation sheet from the manage-subscription fragment, and any other kind handles the voice
 * typing explainer's enable button. Each constructor fixes kind, stores its screen in target and a
 * string in value, and onClick casts them back.
 */
package app.subscription;

import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.appcontext.AppContextHolder;
import app.keyboard.core.DeviceUtils;
import app.logging.CrashLogger;
import app.voice.VoiceSupportChecker;

import com.ixtebex.billing.ManageSubscriptionFragment;
import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

import fragments.BaseFragment;

public final class SubscriptionActionClickListener implements View.OnClickListener {

    /**
     * 0 from the subscription constructor and 1 from the voice constructor; onClick treats any
     * non-zero value as the voice case.
     */
    public final int kind;

    public final Object target;

    public final String value;

    public SubscriptionActionClickListener(ManageSubscriptionFragment fragment, String expiryText) {
        super();
        this.kind = 0;
        this.target = fragment;
        this.value = expiryText;
    }

    public SubscriptionActionClickListener(VoiceTypingExplainerActivity activity, String url) {
        super();
        this.kind = 1;

        this.value = url;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    final ManageSubscriptionFragment fragment = (ManageSubscriptionFragment) target;
                    final String expiryText = value;
                    AnalyticsLogger.logEvent(AnalyticsEvent.AI_CANCEL_CLICKED);
                    // A sheet already showing under the same tag is dismissed first, so repeated
                    // clicks replace the sheet rather than add a second one.
                    final androidx.fragment.app.Fragment existing = fragment.getChildFragmentManager().findFragmentByTag("BottomSheetCancelSubscriptionConfirmation");
                    if (existing instanceof CancelConfirmationSheet) {
                        ((CancelConfirmationSheet) existing).dismiss();
                    }

                    // The sheet gets the formatted date text, which may be null, and a
                    // CancelSubscriptionAction bound to this fragment as its onConfirm.
                    new CancelConfirmationSheet(expiryText, new CancelSubscriptionAction(fragment)).show(fragment.getChildFragmentManager(), "BottomSheetCancelSubscriptionConfirmation");
                    break;
                }
            default:
                VoiceTypingExplainerActivity activity = (VoiceTypingExplainerActivity) target;
                // In this branch value is compared with a package name and used as one.
                String packageName = value;

                AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_GOOGLE_ENABLE_CLICKED);
                // Check if user clicked for google android services
                if (packageName.equals(
                        VoiceSupportChecker.GOOGLE_SPEECH_SERVICES_RECOGNIZER.getPackageName())) {
                    // If opening the settings throws, the exception is logged as non-fatal and a
                    // long toast is shown instead of letting the click crash.
                    try {
                        DeviceUtils.openAppSettings(activity, packageName);
                    } catch (Exception e) {
                        CrashLogger crashLogger = AppContextHolder.crashLogger;
                        crashLogger.getClass();
                        crashLogger.logNonfatal(e);
                        Toast.makeText(
                                        activity,
                                        "Unable to open Google app settings",
                                        Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    // Any other recognizer package is sent to its store page.
                    activity.openPlayStore(packageName);
                }
                break;
        }
    }
}
