/*
 * Click listener with two behaviours selected by kind. The theme save shows the progress dialog,
 * disables playButton and launches LorvaTixSaveCoroutine in the activity's lifecycle scope. The
 * voice path stops or starts recognition according to the controller's current state and logs an
 * analytics event for each.
 */
package lorvatix;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.AnalyticsEvent;

import com.ixtebex.themes.custom.LorvaTixBrightnessActivity;
import com.ixtebex.themes.custom.LorvaTixSaveCoroutine;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import app.voice2.VoiceTypingController;

import app.analytics4.AnalyticsLogger;

import app.ui.binding.PlayerControlsBinding;

/**
 * Kind 0 saves the photo theme from LorvaTixBrightnessActivity. Any other kind toggles voice
 * typing. owner must match the kind, or the cast throws.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;


    public ThemeClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                LorvaTixBrightnessActivity activity = (LorvaTixBrightnessActivity) owner;
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                // The dialog is shown only if hidden, so a repeated tap does not call show twice;
                // an unset progressDialog throws before any work starts.
                if (!progressDialog.isShowing()) {
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                }

                PlayerControlsBinding controlsBinding = activity.binding;
                if (controlsBinding != null) {
                    // Disabling playButton blocks further clicks on it before the background save
                    // is launched.
                    controlsBinding.playButton.setEnabled(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The save runs on the Default dispatcher inside the activity's lifecycleScope, so
                // it is cancelled when the activity is destroyed and the click returns
                // immediately.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        Dispatchers.getDefault(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new LorvaTixSaveCoroutine(activity, null)
                        );
                break;
            default:
                VoiceTypingController voiceController = (VoiceTypingController) owner;
                // isListening decides the direction: a listening controller is stopped and an idle
                // one is started. The matching analytics event is logged before each call.
                if (voiceController.voiceState.isListening()) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_BUTTON_STOP);
                    voiceController.finishRecognition();
                } else {
                    AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_BUTTON_START);
                    voiceController.startListening();
                }
        }
    }
}
