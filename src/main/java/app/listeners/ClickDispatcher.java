/*
 * A click listener that does one of four things, chosen by the kind given to the constructor. Kind
 * 0 dismisses the clipboard dialogs. Kind 1 saves the handwriting speed seek bar's progress
 * through the settings view model and closes that dialog. Kind 2 starts a sticker search with the
 * text typed in the stickers screen. Any other kind dismisses a subscription success dialog. The
 * target must have the type its kind casts to, or the click fails with a ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.mediasearch.MediaPageListener;
import app.settings.SettingsViewModel;
import app.ui.binding.SeekBarPanelBinding2;

import app.media.page.SearchQuery;
import app.media.page.MediaSearchPanel;

import com.ixtebex.billing.SubscriptionSuccessDialog;
import com.ixtebex.settings.ui.HandwritingSpeedDialog;
import com.ixtebex.stickers.common.StickersScreen;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ClipboardDialogController) target).repository.dismissDialogs();
                return;
            case 1:
                {
                    HandwritingSpeedDialog dialog = (HandwritingSpeedDialog) target;
                    SettingsViewModel viewModel = dialog.getViewModel();
                    SeekBarPanelBinding2 binding = dialog.binding;
                    // The raw seek bar progress is stored under "handwriting_speed" before
                    // dismiss(), so the chosen value survives the dialog closing.
                    viewModel.setSetting("handwriting_speed", binding.volumeSeekBar.getProgress());
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    StickersScreen screen = (StickersScreen) target;
                    CharSequence text = screen.binding.innerPagerBinding.editText.getText();
                    // Only null text is skipped; an empty string still starts a search with "" as
                    // the query.
                    if (text != null) {
                        MediaPageListener listener = screen.mMediaPageListener;
                        // An unset listener raises Kotlin's uninitialized-property exception; the
                        // throw null after it only satisfies the compiler's flow analysis.
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMediaPageListener");
                            throw null;
                        }
                        String queryText = text.toString();
                        SearchQuery query =
                                new SearchQuery.StickerQuery(queryText, null, false, null, 14);
                        ((MediaSearchPanel) listener).showSearch(query);
                    }
                    return;
                }
            default:
                ((SubscriptionSuccessDialog) target).dismiss();
                return;
        }
    }
}
