/*
 * Dispatches a click to one of five actions by an integer kind fixed at construction, casting the
 * target object to the type that action needs. Kind 0 dismisses the quick message dialog, 1
 * requests a fresh live score and 2 pauses or closes a status preview. Kind 3 dismisses the banner
 * popup and reports a code chosen by the active media search's type. Any other kind calls
 * showSearch on a media search panel. A kind paired with the wrong target type throws
 * ClassCastException on click.
 */
package app.quickmessage;

import android.view.View;

import app.media.page.MediaSearchPanel;
import app.media.page.SearchQuery;

import com.ixtebex.emoji.page.EmojiScreen;
import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBannerView;

import app.core.ImeService;

import app.dialog2.DialogType;

import lornelio.LorneLioController;

import app.gifs2.GifSearchController;

import mediapanel.ThemePreviewView;

import app.mediasearch.BaseMediaSearchView;
import app.mediasearch.MediaPageListener;
import app.mediasearch.MediaSearchController;

import androidx.media3.common.Player;

import kotlin.jvm.internal.Intrinsics;

import app.whatsapp.status.WhatsAppStatusController;

import app.stickers.StickerSearchController;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(int i, Object obj) {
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
            case 1:
                CricketScoreBannerController cricketScoreBannerController = (CricketScoreBannerController) obj;
                // value unused
                int marker = CricketScoreBannerView.initMarker;
                // Passing null removes every pending callback and message on the controller's
                // handler before the new score request is made.
                cricketScoreBannerController.handler.removeCallbacksAndMessages(null);
                cricketScoreBannerController.requestScore();
                break;
            case 2:
                ThemePreviewView themePreviewView = (ThemePreviewView) obj;
                // With the controls showing, the click deactivates
                // and pauses the player. Otherwise it dismisses the status saver.
                if (themePreviewView.binding.bodyInclude.rootView.getVisibility() == View.VISIBLE) {
                    themePreviewView.setPlayerActive(false);
                    Player player = themePreviewView.player;
                    // With no player, only the deactivation above takes effect.
                    if (player != null) {
                        player.pause();
                        break;
                    }
                } else {
                    WhatsAppStatusController whatsAppStatusController = themePreviewView.controller;
                    if (whatsAppStatusController != null) {
                        whatsAppStatusController.dismissStatusSaver(true);
                        break;
                    } else {
                        // If the controller was never set, the click throws
                        // UninitializedPropertyAccessException instead of dismissing.
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                }
                break;
            case 3:
                MediaSearchController mediaSearchController = (MediaSearchController) obj;
                BaseMediaSearchView baseMediaSearchView = mediaSearchController.activeSearch;
                ImeService imeService2 = mediaSearchController.host;
                // The banner popup is dismissed for every active search, including one that
                // matches none of the type checks below.
                imeService2.dismissBannerPopup();
                // Each search type maps to its own first argument for onRectChanged: -203, -201 or
                // -17, with -1, -1 and 0 after it. A null or other search type sends nothing.
                if (baseMediaSearchView instanceof LorneLioController) {
                    imeService2.onRectChanged(-203, -1, -1, 0);
                    break;
                } else if (baseMediaSearchView instanceof GifSearchController) {
                    imeService2.onRectChanged(-201, -1, -1, 0);
                    break;
                } else if (baseMediaSearchView instanceof StickerSearchController) {
                    imeService2.onRectChanged(-17, -1, -1, 0);
                    break;
                }
                break;
            default:
                MediaPageListener mediaPageListener = (MediaPageListener) obj;
                // value unused
                boolean peopleDirty = EmojiScreen.peopleDirty;
                SearchQuery.EmojiQuery emojiQuery = SearchQuery.EmojiQuery.NO_MORE;
                ((MediaSearchPanel) mediaPageListener).showSearch(emojiQuery);
                break;
        }
    }
}
