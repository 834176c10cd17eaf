package app.stickers.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;

/**
 * Views of the sticker preview sheet (layout sticker_menu_dialog). The release build merged this
 * binding with VoiceInputBinding, which has the same field types; the sheet's own names are the
 * ones its callers use.
 */
public final class StickerMenuBinding implements ViewBinding {
  public final View rootView;
  /** The bottom sheet itself; its layout params carry the BottomSheetBehavior. */
  public final ConstraintLayout contentLayout;
  /** Dim layer behind the sheet. */
  public final View overlayView;
  /** Shown while a send is in progress. */
  public final LinearLayout innerLayout;
  /** Send and action row. */
  public final LinearLayout actionsLayout;
  /** Shown when the sticker could not be loaded. */
  public final LinearLayout footerLayout;
  /** Favourite toggle area. */
  public final FrameLayout frameLayout;
  /** Spinner while the sticker image loads. */
  public final ProgressBar firstProgress;
  /** Send progress. */
  public final ProgressBar secondProgress;
  public final Button sendButton;
  /** The sticker image. */
  public final AppCompatImageView closeIcon;
  /** Close button. */
  public final AppCompatImageView firstIcon;
  /** Favourite star. */
  public final AppCompatImageView secondIcon;
  public final AppCompatImageView thirdIcon;
  /** Share or download action. */
  public final AppCompatImageView iconView;
  public final AppCompatImageView moreButton;
  public final ImageButton nextButton;
  public final ImageButton previousButton;

  public StickerMenuBinding(View rootView, ConstraintLayout contentLayout, View overlayView,
      LinearLayout innerLayout, LinearLayout actionsLayout, LinearLayout footerLayout,
      FrameLayout frameLayout, ProgressBar firstProgress, ProgressBar secondProgress,
      Button sendButton, AppCompatImageView closeIcon, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView iconView,
      AppCompatImageView moreButton, ImageButton nextButton, ImageButton previousButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.overlayView = overlayView;
    this.innerLayout = innerLayout;
    this.actionsLayout = actionsLayout;
    this.footerLayout = footerLayout;
    this.frameLayout = frameLayout;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.sendButton = sendButton;
    this.closeIcon = closeIcon;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.iconView = iconView;
    this.moreButton = moreButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StickerMenuBinding bind(View rootView) {
    return new StickerMenuBinding(
        rootView,
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_sheet),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_overlay),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_sending),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_actions),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_footer),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_favourite),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_loading),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_send_progress),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_send),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_image),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_close),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_star),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_unavailable),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_action),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_more),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_next),
        ViewBindings.findChildViewById(rootView, R.id.sticker_menu_previous));
  }
}
