/*
 * Click handler whose kind decides what the untyped payload is and what runs. Kind 0 checks the
 * entry activity's two text fields and, if they are valid, asks for confirmation before saving.
 * Kind 1 logs an analytics event and invokes a cursor action, and kind 2 forwards to the candidate
 * view model's add-new-word handler. Any other kind finishes the GIF screen. Each kind must be
 * paired with a payload of the matching class, because every branch casts it.
 */
package app.dalnevia;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.UserNativeWordTask;
import app.dialog2.AlertDialogRequest;
import app.keyboard.CursorLeftAction;
import app.media.page.GifsScreenInitializer;
import kotlin.text.StringsKt;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;
import com.ixtebex.topview.typing.CandidateView;

public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;

    public final Object payload;

    public SwitchClickListener(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0 -> {
                var activity = (UserNativeWordEntryActivity) payload;
                // Before each use the binding is read again from the activity and checked; if it
                // has not been set, the click throws instead of touching the views.
                var binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Errors from an earlier attempt are cleared first, so only the current problems
                // are marked.
                binding.secondaryInput.setError(null);
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.primaryInput.setError(null);
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both inputs are trimmed before they are checked, so whitespace-only input such
                // as "  " counts as empty and the saved words have no edge spaces.
                var nativeWord = StringsKt.trim(String.valueOf(binding.secondaryInput.getText())).toString();
                // The native field is checked first, so when both fields are empty only the native
                // field shows an error and takes focus.
                if (nativeWord.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.secondaryInput.setError("Can't be empty");
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.secondaryInput.requestFocus();
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    var englishWord = StringsKt.trim(String.valueOf(binding.primaryInput.getText())).toString();
                    if (englishWord.length() == 0) {
                        binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.primaryInput.setError("Can't be empty");
                        binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.primaryInput.requestFocus();
                    } else if (UserNativeWordStore.provider.get(activity).findWord(englishWord, false) != null) {
                        binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.primaryInput.setError("English word already in use");
                        binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.primaryInput.requestFocus();
                    } else {
                        // Nothing is stored yet: the positive button (-1) runs a
                        // UserNativeWordTask with both trimmed words, and the negative button (-2)
                        // only dismisses the dialog.
                        var dialogRequest = AlertDialogRequest.Factory.createForActivity(activity);
                        dialogRequest.dialog2.setTitle("Save word?");
                        dialogRequest.setMessage("When you enter “" + englishWord + "”, the keyboard will show you “" + nativeWord + "”.\n\nDo you want to save this?");
                        dialogRequest.setButton("Save", -1, new UserNativeWordTask(activity, englishWord, nativeWord));
                        dialogRequest.setButton("Cancel", -2, null);
                        dialogRequest.show();
                    }
                }
            }
            case 1 -> {
                var cursorLeftAction = (CursorLeftAction) payload;
                // The event is logged before invoke, so it is recorded even if the action throws.
                AnalyticsLogger.logEvent(AnalyticsEvent.EMOJI_ROW_MORE_CLICKED);
                cursorLeftAction.invoke();
            }
            // The payload is a candidate-row holder, and the call reaches the view model through
            // the holder's adapter and candidate view.
            case 2 -> ((CandidateView.CandidateAdapter.ButtonHolder) payload).adapter.candidateView.viewModel.onAddNewWordClicked();
            // This branch handles every kind other than 0, 1 and 2, so any other kind is treated
            // as a GIF screen payload.
            default -> ((GifsScreenInitializer) payload).onDone();
        }
    }
}
