/*
 * Builds and drives the quick message preview dialog. Factory.show picks a subclass, restores the
 * last viewed position for the group, sets up the player and navigation buttons, then calls
 * showItems and hands the screen to the dialog manager. showItems resets the panel to a loading
 * state and starts loading the current item as text, video or image. Image and player completions
 * come back through updateButtons, which acts only while the item's position still equals
 * currentPosition. Pressing send passes a progress updater to the callbacks, and hideProgress
 * restores the buttons afterwards.
 */
package app.quickmessage;

import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.core.ImeService;
import app.dialog2.DialogManager;
import app.dialog2.DialogType;
import app.dialog2.Showable;
import app.keyboard.core.ViewListenerBinder;
import app.player.PlayerController;

import kotlin.text.StringsKt;
import com.ixtebex.R;

import com.ixtebex.common.ui.SelectableTextView;
import com.ixtebex.settings.SettingsStore;

import kotlin.collections.CollectionsKt;

import zendator.QuickMessage;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Base class for {@link KeyboardPanelHolder} and {@link DialogPanelHolder}. */
public abstract class QuickMessageDialogBase {
  /** Factory for {@link QuickMessageDialogBase}. */
  public static final class Factory {
    /**
     * Returns without showing anything when there is no view or no layout inflater. The passed
     * view supplies both the context and, for non-fullscreen dialogs, the window token.
     */
    public static void show(
        ImeService ime,
        View dialogWindowToken,
        List<QuickMessage.Message2> items,
        String currentGroupId,
        QuickMessage.QuickMessageLauncher.DialogType type,
        QuickMessageCallbacks callbacks) {
      if (dialogWindowToken == null) {
        return;
      }
      // Runs only after the null check, so sticker suggestions are hidden only when a dialog is at
      // least attempted.
      ime.hideStickerSuggestions();
      final Context context = dialogWindowToken.getContext();
      final Object systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // A service of any other type is treated like a missing one and aborts the show.
      final LayoutInflater layoutInflater =
          systemService instanceof LayoutInflater ? (LayoutInflater) systemService : null;
      if (layoutInflater == null) {
        return;
      }

      QuickMessageDialogBase dialog;
      // Fullscreen dialogs are built from the context, while every other type is attached through
      // the view's window token.
      if (type == QuickMessage.QuickMessageLauncher.DialogType.FULLSCREEN) {
        dialog = new KeyboardPanelHolder(layoutInflater, context, ime, callbacks);
      } else {
        IBinder windowToken = dialogWindowToken.getWindowToken();
        dialog = new DialogPanelHolder(layoutInflater, windowToken, ime, callbacks);
      }

      // The stored value has the form "groupId:position", e.g. "abc:3" splits into ["abc", "3"],
      // and 3 is used only when currentGroupId is "abc". A value that splits into anything other
      // than two parts, such as an id that itself contains ':', is ignored.
      String string = SettingsStore.INSTANCE.localPrefs.getString("QUICK_MESSAGE_LAST_POS_GROUP_ID", /* defValue= */ null);
      // The saved position is only reused when it was stored for the same group.
      int lastPosition = 0;
      if (string != null) {
        List<String> parts = StringsKt.split(string, new String[] {":"}, false, 0);
        if (parts.size() == 2) {
          String groupId = parts.get(0);
          try {
            int position = Integer.parseInt(parts.get(1));
            if (currentGroupId.equals(groupId)) {
              lastPosition = position;
            }
          } catch (NumberFormatException ignored) {
            // A malformed position falls back to the first item.
          }
        }
      }
      // A saved position outside the list falls back to 0; e.g. a stored 5 with three items, or a
      // negative number, opens the first item.
      dialog.currentPosition = lastPosition >= 0 && lastPosition < items.size() ? lastPosition : 0;
      // Must happen before showItems, because showItems goes through getExoController, which
      // throws while this field is unset.
      dialog.exoController = new PlayerController(dialog.host, dialog.getViews().videoPreview);
      // INVISIBLE rather than GONE keeps the arrows' space in the layout when there is only one
      // item.
      dialog.getViews().btnPrev.setVisibility(items.size() > 1 ? View.VISIBLE : View.INVISIBLE);
      ViewListenerBinder.setOptionalClickListener(
          dialog.getViews().btnPrev,
          new ListClickListener(
              dialog,
              0,
              items));
      ViewListenerBinder.setOptionalClickListener(
          dialog.getViews().btnProgressCancel,
          new PopupClickListener(0,dialog));

      // The progress row starts hidden; it appears only after a send reports progress through
      // DialogUpdateFunction.
      dialog.getViews().progressLayout.setVisibility(View.GONE);
      dialog.getViews().btnNext.setVisibility(items.size() > 1 ? View.VISIBLE : View.INVISIBLE);
      ViewListenerBinder.setOptionalClickListener(
          dialog.getViews().btnNext,
          new CycleItemClickListener(
              dialog,
              items));
      // The content is loaded before the screen is shown, so the dialog appears already in its
      // loading state.
      dialog.showItems(items);
      DialogManager dm = ime.dialogManager;
      Showable screen = dialog.getScreen();
      dm.replaceAndShow(DialogType.QuickMessageDialog, screen, true);
    }
  }

  /**
   * Also used as the Context for Glide requests and resource lookups.
   */
  public final ImeService host;
  /**
   * Set once by Factory.show; read through getExoController.
   */
  public PlayerController exoController;
  /**
   * Index of the shown item; also compared by updateButtons to drop results for items no longer on
   * screen.
   */
  public int currentPosition;

  public QuickMessageDialogBase(ImeService host) {
    this.host = host;
  }

  /**
   * Does nothing when currentPosition is outside the list. Otherwise it saves the position,
   * switches every view to the shown item's type, and starts the load whose result ends in
   * updateButtons.
   */
  public final void showItems(List<QuickMessage.Message2> items) {
    QuickMessage.Message2 currentItem = CollectionsKt.getOrNull(items, currentPosition);
    if (currentItem == null) {
      return;
    }
    int position = currentPosition;

    String currentGroupId = currentItem.getGroupId();
    // Stores "groupId:position", e.g. "abc:2", which Factory.show reads back the next time this
    // group opens.
    SettingsStore.INSTANCE.localPrefs
        .edit()
        .putString("QUICK_MESSAGE_LAST_POS_GROUP_ID",currentGroupId + ":" + position)
        .apply();

    getViews().loadingLayout.setVisibility(View.VISIBLE);
    getViews().noNetworkLayout.setVisibility(View.GONE);
    // Listeners are cleared so a press during loading does nothing; updateButtons binds fresh ones
    // once the result is known.
    Button button = getViews().btnSend;
    button.setOnClickListener(null);
    Button button2 = getViews().btnOpenLink;
    button2.setOnClickListener(null);
    Button button3 = getViews().btnNoNetworkRetry;
    button3.setOnClickListener(null);
    getViews().btnNoNetworkRetry.setVisibility(View.GONE);
    // Open items show the link button and all others the send button; both carry the same label
    // text.
    getViews().btnOpenLink.setVisibility(currentItem.isOpen() ? View.VISIBLE : View.GONE);
    getViews().btnSend.setVisibility(currentItem.isOpen() ? View.GONE : View.VISIBLE);
    Button button4 = getViews().btnOpenLink;
    String buttonLabel = currentItem.getButtonLabel();
    button4.setText(buttonLabel);
    Button button5 = getViews().btnSend;
    String buttonLabel1 = currentItem.getButtonLabel();
    button5.setText(buttonLabel1);
    getViews().stickerPreview.setVisibility(currentItem.isSticker() ? View.VISIBLE : View.GONE);
    // Open items reuse the media preview alongside images and GIFs.
    getViews()
        .mediaPreview
        .setVisibility(
            (currentItem.isImage() || currentItem.isGif() || currentItem.isOpen())
                ? View.VISIBLE
                : View.GONE);
    getViews().videoPreview.setVisibility(currentItem.isVideo() ? View.VISIBLE : View.GONE);
    View videoPreviewSurfaceView = getViews().videoPreviewSurfaceView;
    // The surface view is the one view that may be absent.
    if (videoPreviewSurfaceView != null) {
      videoPreviewSurfaceView.setVisibility(currentItem.isVideo() ? View.VISIBLE : View.GONE);
    }
    getViews().btnMute.setVisibility(currentItem.isVideo() ? View.VISIBLE : View.GONE);
    getViews().textPreview.setVisibility(currentItem.isText() ? View.VISIBLE : View.GONE);

    final Context context = host;
    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
    AppCompatImageView appCompatImageView =  getViews().stickerPreview;
    // Pending loads on both image views are cancelled and the player reset, so a slow result from
    // the previous item cannot land on this one.
    requestManager.clear(appCompatImageView);
    requestManager = com.bumptech.glide.Glide.with(context);
    appCompatImageView =  getViews().mediaPreview;
    requestManager.clear(appCompatImageView);
    getExoController().stopAndReset();
    // Resource id 0 clears any image still displayed.
    getViews().mediaPreview.setImageResource(0);
    getViews().stickerPreview.setImageResource(0);
    // Text needs no loading, so it is reported as an immediate success.
    if (currentItem.isText()) {
      getViews().textPreview.setText(currentItem.getContent());
      updateButtons(items, currentItem, position, true);
    } else {
      if (currentItem.isVideo()) {
        updateMuteButton(currentItem);
        ViewListenerBinder.setOptionalClickListener(
                getViews().btnMute,
                new MuteGroupClickListener(currentItem, this));
        // Any exception while starting playback is shown as the no-network state with a retry
        // button.
        try {
          getExoController().playUrl(currentItem.getContent());
          getExoController().player.setPlayWhenReady(true);
          getExoController().pendingAction =
              new GroupSelectAction(
                      this,
                      items, currentItem, position);
          getExoController().errorListener =
              new GroupDeselectAction(
                      this,
                      items, currentItem, position);
          getExoController().replay();
        } catch (Exception e) {
          updateButtons(items, currentItem, position, false);
        }
        // Returning here keeps videos out of the image loading below.
        return;
      }
      final Context context1 = host;
      // Stickers go to their own view; images, GIFs and open items all share the media preview.
      AppCompatImageView appCompatImageView2 =
              currentItem.isSticker() ? getViews().stickerPreview : getViews().mediaPreview;
      // The sticker suggestion size in pixels is reused as the corner radius for the rounded
      // corners.
      int dimensionPixelSize =
          context1.getResources().getDimensionPixelSize(R.dimen.sticker_suggestion_size);
      // DATA caches the downloaded source bytes on disk. The WebP transformation rounds animated
      // WebP drawables, and the plain transform covers bitmaps. ImageLoadListener then reports the
      // outcome to updateButtons.
      com.bumptech.glide.Glide.with(context1)
              .load(Uri.parse(currentItem.getContent()))
              .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
              .transform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class, new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new RoundedCorners(dimensionPixelSize)))
              .transform(new RoundedCorners(dimensionPixelSize))
              .listener(new ImageLoadListener(this, items, currentItem, position))
              .into(appCompatImageView2);
    }
  }

  /**
   * Undoes the kind 0 DialogUpdateFunction display: cancels the download through the callbacks,
   * brings the buttons back, and resets the bar to a determinate 0.
   */
  public final void hideProgress() {

    getCallbacks().cancelDownload();
    getViews().progressLayout.setVisibility(View.GONE);
    getViews().buttonLayout.setVisibility(View.VISIBLE);
    getViews().progressBar.setIndeterminate(false);
    getViews().progressBar.setProgress(0);
  }

  /**
   * Holds the dialog's views, supplied by each subclass. Every field is required except
   * videoPreviewSurfaceView, which may be null.
   */
  public static final class DialogViews {
    public final ViewGroup root;
    public final LinearLayout buttonLayout;
    public final ImageButton btnPrev;
    public final ImageButton btnNext;
    public final Button btnSend;
    public final ConstraintLayout progressLayout;
    public final ProgressBar progressBar;
    public final AppCompatImageView btnProgressCancel;
    public final AppCompatImageView stickerPreview;
    public final AppCompatImageView mediaPreview;
    public final PlayerView videoPreview;
    public final View videoPreviewSurfaceView;
    public final AppCompatImageButton btnMute;
    public final SelectableTextView textPreview;
    public final FrameLayout loadingLayout;
    public final LinearLayout noNetworkLayout;
    public final Button btnNoNetworkRetry;
    public final Button btnOpenLink;
    public DialogViews(final ViewGroup root, final LinearLayout buttonLayout, final ImageButton btnPrev, final ImageButton btnNext, final Button btnSend, final ConstraintLayout progressLayout, final ProgressBar progressBar, final AppCompatImageView btnProgressCancel, final AppCompatImageView stickerPreview, final AppCompatImageView mediaPreview, final PlayerView videoPreview, final View videoPreviewSurfaceView, final AppCompatImageButton btnMute, final SelectableTextView textPreview, final FrameLayout loadingLayout, final LinearLayout noNetworkLayout, final Button btnNoNetworkRetry, final Button btnOpenLink) {
      this.root = root;
      this.buttonLayout = buttonLayout;
      this.btnPrev = btnPrev;
      this.btnNext = btnNext;
      this.btnSend = btnSend;
      this.progressLayout = progressLayout;
      this.progressBar = progressBar;
      this.btnProgressCancel = btnProgressCancel;
      this.stickerPreview = stickerPreview;
      this.mediaPreview = mediaPreview;
      this.videoPreview = videoPreview;
      this.videoPreviewSurfaceView = videoPreviewSurfaceView;
      this.btnMute = btnMute;
      this.textPreview = textPreview;
      this.loadingLayout = loadingLayout;
      this.noNetworkLayout = noNetworkLayout;
      this.btnNoNetworkRetry = btnNoNetworkRetry;
      this.btnOpenLink = btnOpenLink;
    }

    @Override
    public boolean equals(Object object) {
      if (this != object) {
        if (object instanceof DialogViews) {
          if (root.equals(((DialogViews) object).root)) {
            if (buttonLayout.equals(((DialogViews) object).buttonLayout)) {
              if (btnPrev.equals(((DialogViews) object).btnPrev)) {
                if (btnNext.equals(((DialogViews) object).btnNext)) {
                  if (btnSend.equals(((DialogViews) object).btnSend)) {
                    if (progressLayout.equals(((DialogViews) object).progressLayout)) {
                      if (progressBar.equals(((DialogViews) object).progressBar)) {
                        if (btnProgressCancel.equals(((DialogViews) object).btnProgressCancel)) {
                          if (stickerPreview.equals(((DialogViews) object).stickerPreview)) {
                            if (mediaPreview.equals(((DialogViews) object).mediaPreview)) {
                              if (videoPreview.equals(((DialogViews) object).videoPreview)) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(
                                        videoPreviewSurfaceView,
                                        ((DialogViews) object).videoPreviewSurfaceView)) {
                                  if (btnMute.equals(((DialogViews) object).btnMute)) {
                                    if (textPreview.equals(((DialogViews) object).textPreview)) {
                                      if (loadingLayout.equals(((DialogViews) object).loadingLayout)) {
                                        if (noNetworkLayout.equals(((DialogViews) object).noNetworkLayout)) {
                                          if (btnNoNetworkRetry.equals(
                                              ((DialogViews) object).btnNoNetworkRetry)) {
                                            if (btnOpenLink.equals(((DialogViews) object).btnOpenLink)) {
                                              return true;
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      } else {
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = root.hashCode();
      result = result * 31 + buttonLayout.hashCode();
      result = result * 31 + btnPrev.hashCode();
      result = result * 31 + btnNext.hashCode();
      result = result * 31 + btnSend.hashCode();
      result = result * 31 + progressLayout.hashCode();
      result = result * 31 + progressBar.hashCode();
      result = result * 31 + btnProgressCancel.hashCode();
      result = result * 31 + stickerPreview.hashCode();
      result = result * 31 + mediaPreview.hashCode();
      result = result * 31 + videoPreview.hashCode();
      result = result * 31 + ((videoPreviewSurfaceView == null) ? 0 : videoPreviewSurfaceView.hashCode());
      result = result * 31 + btnMute.hashCode();
      result = result * 31 + textPreview.hashCode();
      result = result * 31 + loadingLayout.hashCode();
      result = result * 31 + noNetworkLayout.hashCode();
      result = result * 31 + btnNoNetworkRetry.hashCode();
      result = result * 31 + btnOpenLink.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "QuickMessageDialogBinding(root=" + root + ", buttonLayout=" + buttonLayout + ", btnPrev=" + btnPrev + ", btnNext=" + btnNext + ", btnSend=" + btnSend + ", progressLayout=" + progressLayout + ", progressBar=" + progressBar + ", btnProgressCancel=" + btnProgressCancel + ", stickerPreview=" + stickerPreview + ", mediaPreview=" + mediaPreview + ", videoPreview=" + videoPreview + ", videoPreviewSurfaceView=" + videoPreviewSurfaceView + ", btnMute=" + btnMute + ", textPreview=" + textPreview + ", loadingLayout=" + loadingLayout + ", noNetworkLayout=" + noNetworkLayout + ", btnNoNetworkRetry=" + btnNoNetworkRetry + ", btnOpenLink=" + btnOpenLink + ")";
    }
  }

  public abstract Showable getScreen();

  public abstract QuickMessageCallbacks getCallbacks();

  public abstract DialogViews getViews();

  /**
   * Throws UninitializedPropertyAccessException when Factory.show has not yet set the controller.
   */
  public final PlayerController getExoController() {
    PlayerController controller = exoController;
    if (controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exoController");
      throw null;
    } else {
      return controller;
    }
  }

  /**
   * Ignores results for any position other than currentPosition; e.g. if the user moves from item
   * 2 to 3 before item 2's image arrives, that result is dropped. On success, the send or
   * open-link button shows depending on isOpen; on failure, the no-network layout and retry button
   * show. All three listeners are bound either way, and retry re-runs showItems.
   */
  public final void updateButtons(
      List<QuickMessage.Message2> items, QuickMessage.Message2 group, int position, boolean success) {
    if (position != currentPosition) {
      return;
    }
    getViews().loadingLayout.setVisibility(View.GONE);
    getViews().noNetworkLayout.setVisibility(success ? View.GONE : View.VISIBLE);
    getViews().btnNoNetworkRetry.setVisibility(success ? View.GONE : View.VISIBLE);
    getViews().btnSend.setVisibility((success && !group.isOpen()) ? View.VISIBLE : View.GONE);
    getViews().btnOpenLink.setVisibility((success && group.isOpen()) ? View.VISIBLE : View.GONE);
    ViewListenerBinder.setOptionalClickListener(
        getViews().btnNoNetworkRetry,
        new RetryClickListener(this, items));
    ViewListenerBinder.setOptionalClickListener(
        getViews().btnSend, new SendClickListener(this, group, position));
    ViewListenerBinder.setOptionalClickListener(
        getViews().btnOpenLink,
        new OpenLinkClickListener(this, group, position));
  }

  /**
   * The item counts as muted only when the stored muted group id equals its group id, so with
   * nothing stored it plays with sound. The icon and the player volume (0 or 1) follow the same
   * flag.
   */
  public final void updateMuteButton(QuickMessage.Message2 quickMessage) {
    String string = SettingsStore.INSTANCE.localPrefs.getString("QUICK_MESSAGE_MUTED_GROUP_ID", /* defValue= */ null);
    String groupId = quickMessage.getGroupId();
    boolean isMuted = groupId.equals(string);
    if (isMuted) {
      getViews().btnMute.setImageResource(R.drawable.icon_mute);
    } else {
      getViews().btnMute.setImageResource(R.drawable.icon_sound);
    }
    getExoController().player.setVolume(isMuted ? 0f : 1f);
  }

  /**
   * Actions the dialog delegates to its owner. send receives a kind 0 DialogUpdateFunction to
   * report progress into this dialog, and hideProgress calls cancelDownload.
   */
  public interface QuickMessageCallbacks {
    void send(QuickMessage.Message2 message, int position, DialogUpdateFunction actions);
    void openLink(QuickMessage.Message2 message, int position);
    void onRetry();
    void cancelDownload();
  }
}
