/*
 * Multi-choice listener for the feedback option list. Each tap toggles the tapped option in the
 * activity's shared checkedOptions set. It opens or hides the soft keyboard when that option needs
 * a comment, then asks the activity to refresh its submit button. The row index goes straight into
 * the config's option list, so the dialog's items must be in the same order as that list.
 */
package app.feedback;

import android.content.DialogInterface;

import bindings.FeedbackBinding;
import app.keyboard.core.DeviceUtils;

import com.ixtebex.feedback.FeedbackActivity;
import com.ixtebex.feedback.FeedbackConfig;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackOptionChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final FeedbackConfig config;
    public final FeedbackActivity activity;

    public FeedbackOptionChoiceListener(FeedbackActivity feedbackActivity, FeedbackConfig feedbackConfig) {
        this.config = feedbackConfig;
        this.activity = feedbackActivity;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        int initMarker = FeedbackActivity.initMarker;
        // The tapped row index picks the option directly: row 2 maps to the third configured
        // option.
        FeedbackConfig.FeedbackOption feedbackOption = (FeedbackConfig.FeedbackOption) this.config.getFeedbackOptions().get(i);
        FeedbackActivity feedbackActivity = this.activity;
        HashSet<FeedbackConfig.FeedbackOption> hashSet = feedbackActivity.checkedOptions;
        // Whether the option is already in the set decides the toggle, not the checked flag z.
        // That keeps the set the one record of which options are checked.
        if (hashSet.contains(feedbackOption)) {
            hashSet.remove(feedbackOption);
            if (feedbackOption.getNeedsComment()) {
                // Unchecking an option that needs a comment hides the keyboard, since its comment
                // is no longer asked for.
                DeviceUtils.hideKeyboard(feedbackActivity);
            }
        } else {
            hashSet.add(feedbackOption);
            if (feedbackOption.getNeedsComment()) {
                FeedbackBinding binding = feedbackActivity.binding;
                // An unset binding throws the uninitialized-property exception instead of passing
                // null to the keyboard call.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DeviceUtils.toggleKeyboard(feedbackActivity, (TextInputEditText) binding.commentInput);
            }
        }
        // Runs after every toggle, either way, so the submit button follows the current contents
        // of the set.
        feedbackActivity.updateSubmitButton();
    }
}
