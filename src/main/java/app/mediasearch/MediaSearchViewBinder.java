/*
 * Binds the inflated media search layout to its controllers, and also serves as a callback that
 * opens the help page from the home screen. onAttached looks up six required child views in order.
 * If all exist, it builds one CardListBinding and hands it, with its shared results list, to the
 * GIF, sticker and emoji-row controllers, giving each its adapter, layout manager and size values.
 * If any view is absent, it reports the first missing ID by resource name and wires nothing. Each
 * callback casts target to a different type, so which callback can run depends on what target
 * holds.
 */
package app.mediasearch;

import errors.ErrorReporter;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.gifs2.GifAdapter;
import app.gifs2.GifSearchAction;
import app.gifs2.GifSearchController;
import app.gifs2.TimeoutAction;
import app.keyboard.core.Callback;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;
import app.qualaria.CricketConfigCallback;
import app.quickmessage.MultiActionClickListener;
import app.stickers.StickerAdapter;
import app.stickers.StickerFetchAction;
import app.stickers.StickerLoadAction;
import app.stickers.StickerSearchController;
import app.ui.binding.CardListBinding;
import app.ui.binding.KeyboardEditBinding;
import mediapanel.NavigationClickListener;
import androidx.viewbinding.ViewBindings;
import emoji.skintone.SkinTonePopup;
import lornelio.LorneLioController;
import viewbindings.HeaderBinding;

import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.emoji.emojirow.EmojiRow;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import com.ixtebex.home.HomeActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSearchViewBinder implements InflateListener, Callback {
    /**
     * Held as Object: onDone expects a HomeActivity and onAttached expects a
     * MediaSearchController, so an instance works only for the callback that matches what it was
     * built with.
     */
    public final Object target;

    public MediaSearchViewBinder(Object obj) {
        this.target = obj;
    }

    @Override // app.keyboard.core.Callback
    public void onDone() {
        // Logs two analytics events, then launches the web page with the "about" argument.
        HomeActivity homeActivity = (HomeActivity) this.target;
        AnalyticsLogger.logItemEvent(AnalyticsEvent.FAQ_HOME_OPENED, null, null);
        AnalyticsLogger.logEvent(AnalyticsEvent.FAQ_PAGE);
        WebViewActivity.launch(homeActivity, "about");
    }

    @Override // app.keyboard.core.InflateListener
    public void onAttached(View view) {
        MediaSearchController mediaSearchController = (MediaSearchController) this.target;
        // missingId is set to each ID just before that view is looked up, so when a lookup fails
        // it still names the missing view.
        int missingId = 2131427520;
        AppCompatImageView actionButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131427520);
        if (actionButton != null) {
            missingId = 2131427743;
            CardView container = (CardView) ViewBindings.findChildViewById(view, 2131427743);
            if (container != null) {
                missingId = 2131427948;
                // This view is only checked for presence; it is not kept in the binding.
                if ((FrameLayout) ViewBindings.findChildViewById(view, 2131427948) != null) {
                    missingId = 2131428327;
                    View headerView = ViewBindings.findChildViewById(view, 2131428327);
                    if (headerView != null) {
                        HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                        missingId = 2131428685;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131428685);
                        if (recyclerView != null) {
                            missingId = 2131428715;
                            View searchBarView = ViewBindings.findChildViewById(view, 2131428715);
                            if (searchBarView != null) {
                                KeyboardEditBinding editBinding = KeyboardEditBinding.bind(searchBarView);
                                ConstraintLayout root = (ConstraintLayout) view;
                                // The binding is stored on the controller first, because the
                                // wiring below reads it back through that field.
                                mediaSearchController.binding = new CardListBinding(root, actionButton, container, headerBinding, recyclerView, editBinding);
                                ImeService imeService = mediaSearchController.host;
                                // The action button and the erase icon get click listeners built
                                // with the numbers 3 and 1 and the controller; the header button
                                // is then hidden with visibility 8 (View.GONE).
                                ViewListenerBinder.setOptionalClickListener(actionButton, new MultiActionClickListener(3, mediaSearchController));
                                CardListBinding cardListBinding = mediaSearchController.binding;
                                if (cardListBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                                    throw null;
                                }
                                ViewListenerBinder.setOptionalClickListener(cardListBinding.emptySection.imgErase, new NavigationClickListener(1, mediaSearchController));
                                CardListBinding cardListBinding2 = mediaSearchController.binding;
                                if (cardListBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                                    throw null;
                                }
                                ((Button) cardListBinding2.headerSection.button).setVisibility(8);
                                GifSearchController gifSearchController = imeService.gifSearchView;
                                CardListBinding cardListBinding3 = mediaSearchController.binding;
                                if (cardListBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                                    throw null;
                                }
                                // The GIF, sticker and emoji-row controllers all receive this same
                                // binding and RecyclerView, so they share one results list.
                                gifSearchController.binding = cardListBinding3;
                                gifSearchController.rvResults = cardListBinding3.recyclerView;
                                // The two action objects wrap the controller's onShowMoreClick and
                                // onClickContent methods, named with their JVM signatures, and
                                // both are passed into the adapter.
                                TimeoutAction timeoutAction = new TimeoutAction(0, gifSearchController, GifSearchController.class, "onShowMoreClick", "onShowMoreClick()V", 0);
                                GifSearchAction gifSearchAction = new GifSearchAction(2, gifSearchController, GifSearchController.class, "onClickContent",
                                        "onClickContent(Lcom/ixtebex/gifs/gifex/model/ImageObject;I)Z", 0);
                                gifSearchController.adapter = new GifAdapter(timeoutAction, gifSearchAction);
                                ImeService gifKeyboard = gifSearchController.keyboard;
                                // Orientation 0 is RecyclerView's horizontal, and the false flag
                                // keeps it unreversed, so results scroll sideways in a single row.
                                gifSearchController.layoutManager = new LinearLayoutManager(gifKeyboard, 0, false);
                                // minItemCount comes from a dimension resource in pixels, so its
                                // value scales with screen density.
                                gifSearchController.minItemCount = cardListBinding3.rootView.getContext().getResources().getDimensionPixelSize(2131166163);
                                StickerSearchController stickerSearchController = imeService.stickerSearchView;
                                CardListBinding cardListBinding4 = mediaSearchController.binding;
                                if (cardListBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                                    throw null;
                                }
                                stickerSearchController.binding = cardListBinding4;
                                stickerSearchController.rvResults = cardListBinding4.recyclerView;
                                // Same wiring as for GIFs, using the sticker controller's own
                                // methods and adapter.
                                StickerFetchAction stickerFetchAction = new StickerFetchAction(0, stickerSearchController, StickerSearchController.class, "onShowMoreClick", "onShowMoreClick()V", 0);
                                StickerLoadAction stickerLoadAction = new StickerLoadAction(2, stickerSearchController, StickerSearchController.class, "onClickContent",
                                        "onClickContent(Lcom/ixtebex/stickers/types/networksticker/NetworkSticker;I)Z",
                                        0);
                                stickerSearchController.adapter = new StickerAdapter(stickerFetchAction, stickerLoadAction);
                                ImeService stickerKeyboard = stickerSearchController.keyboard;
                                stickerSearchController.layoutManager = new LinearLayoutManager(stickerKeyboard, 0, false);
                                stickerSearchController.minItemCount = cardListBinding4.rootView.getContext().getResources().getDimensionPixelSize(2131166163);
                                LorneLioController lorneLioController = imeService.lorneLioView;
                                CardListBinding cardListBinding5 = mediaSearchController.binding;
                                if (cardListBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                                    throw null;
                                }
                                lorneLioController.binding = cardListBinding5;
                                lorneLioController.rvResults = cardListBinding5.recyclerView;
                                View bindingRoot = cardListBinding5.rootView;
                                Resources resources = bindingRoot.getResources();
                                int itemSize = resources.getDimensionPixelSize(2131165413);
                                int innerPadding = resources.getDimensionPixelSize(2131165415);
                                // Both sides are padded, so the two paddings are added and then
                                // doubled.
                                int totalPadding = (resources.getDimensionPixelSize(2131165414) + innerPadding) * 2;
                                // Integer division drops the remainder: with usable width 1080 px,
                                // paddings 16 and 8 (48 in total) and item size 96, (1080 - 48) /
                                // 96 = 10.75 gives a rowCount of 10.
                                lorneLioController.rowCount = (DeviceUtils.getUsableScreenWidth(bindingRoot.getContext()) - totalPadding) / itemSize;
                                ImeService emojiHost = lorneLioController.host;
                                // One span with horizontal orientation lays the emoji items out in
                                // a single sideways line.
                                lorneLioController.layoutManager = new GridLayoutManager(emojiHost, 1, 0, false);
                                boolean isUpdating = EmojiRow.isUpdating;
                                // The emoji list is built from the host service, then passed with
                                // a config callback and the host's skin-tone popup into the row
                                // adapter.
                                ArrayList emojiList = EmojiRow.DefaultEmojiList.buildEmojiList(emojiHost);
                                CricketConfigCallback cricketConfigCallback = new CricketConfigCallback(lorneLioController);
                                SkinTonePopup skinTonePopup = emojiHost.emojiProvider;
                                lorneLioController.emojiRowAdapter = new EmojiRowAdapter(emojiList, cricketConfigCallback, skinTonePopup, false);
                                // twoRowHeight is another pixel dimension read from the same
                                // resources.
                                lorneLioController.twoRowHeight = resources.getDimensionPixelSize(2131165416);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the stored ID into
        // its resource name for the report.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
