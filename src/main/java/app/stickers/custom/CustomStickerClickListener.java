/*
 * Serves as one click listener for three screens, choosing its action from caseId and casting
 * target to the matching type. Case 0 opens the custom image sticker picker from the sticker
 * chooser, and case 1 performs a back press in the user word list. Any other value confirms and
 * closes a cancel confirmation sheet. Pairing a caseId with the wrong target type fails with
 * ClassCastException on click.
 */
package app.stickers.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.appcontext.AppContextHolder;
import app.core.ImeService;
import app.keyboard.core.Callback;
import app.subscription.CancelConfirmationSheet;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;
import com.ixtebex.stickers.types.customsticker.imagepicker.CustomStickerImagePickerActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordListActivity;

public final class CustomStickerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the default branch.
     */
    public final int caseId;
    public final Object target;

    public CustomStickerClickListener(final int caseId, final Object target) {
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
                // viewModel is a late-initialized property; a click before it is set throws an
                // uninitialized-property error instead of doing nothing.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedProperty("screenViewModel");
                    throw null;
                }
                // The event is logged before the launch attempt, so it is counted even when the
                // activity fails to start.
                AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_IMAGE_STICKER_CREATE_BUTTON);
                try {
                    final Context keyboardService = viewModel.keyboardService;
                    final Intent intent = new Intent(keyboardService.getApplicationContext(), CustomStickerImagePickerActivity.class);
                    // The intent is started from the keyboard service's context, not from an
                    // activity, so it gets new-task flags first; any failure in the launch is
                    // logged as nonfatal and swallowed.
                    ImeService.addNewTaskFlags(intent);
                    keyboardService.startActivity(intent);
                }
                catch (Exception ex) {
                    AppContextHolder.crashLogger.logNonfatal(ex);
                }
                return;
            }
            case 1: {
                final UserNativeWordListActivity userNativeWordListActivity = (UserNativeWordListActivity) target;
                userNativeWordListActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                final CancelConfirmationSheet cancelConfirmationSheet = (CancelConfirmationSheet) target;
                final Callback onConfirm = cancelConfirmationSheet.onConfirm;
                // The confirm callback is optional; the sheet is dismissed in either case, after
                // the callback has run.
                if (onConfirm != null) {
                    onConfirm.onDone();
                }
                cancelConfirmationSheet.dismiss();
                return;
            }
        }
    }
}
