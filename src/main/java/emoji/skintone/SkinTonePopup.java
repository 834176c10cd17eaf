/*
 * Builds and positions a popup listing an emoji's variants. The base emoji comes first, followed
 * by its skin-tone variants ordered by the index comparator, or by its other variants when it has
 * no skin-tone map. While the emoji font is unverified, variants the glyph cache reports as
 * unsupported are dropped. Each required child of the inflated card is looked up in turn; if any
 * is missing, the method reports that view's resource name and shows nothing. Otherwise the first
 * variant fills the preview and the rest fill a five-column grid, and an estimated size places the
 * popup above the anchor, clamped inside the keyboard window, before the dialog manager shows it.
 */
package emoji.skintone;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;

import app.ui.binding.CardListBinding2;
import app.ui.binding.SingleContainerLayoutBinding;

import com.ixtebex.R;
import com.ixtebex.emoji.fontdownload.ui.CustomEmojiTextView;
import app.ui.binding.RootOnlyBinding;
import app.ui.binding.EmojiPreviewBinding;

import app.dialog2.DialogManager;
import app.dialog2.DialogType;
import app.dialog2.PopupDisplay;

import app.emoji.EmojiFontDownload;

import app.renvivo.EmojiData;
import app.renvivo.EmojiIndexComparator;

import errors.ErrorReporter;

import kotlin.jvm.functions.Function2;

import emoji3.EmojiCodec;
import emoji3.EmojiGlyphCache;

import app.core.ImeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

/**
 * Popup with all skin tone variants to choose.
 */
public final class SkinTonePopup {
  /**
   * Host service that supplies the dialog manager, the window whose decor width bounds the popup,
   * and the resources for its elevation.
   */
  public final ImeService activity;

  public SkinTonePopup(ImeService activity) {
    this.activity = activity;
  }

  /**
   * Show popup for emoji with skin tone variants.
   *
   * @param anchor The view where to anchor the popup
   * @param emoji The emoji with all skin tone variants to show
   * @param action The action to perform on selection of an emoji
   */
  public void show(
      View anchor,
      EmojiData emoji,
      AnalyticsEvent hideEvent,
      Function2<? super String, ? super String, Unit> action) {
    // Each getClass call throws NullPointerException on a null argument, so bad input fails before
    // any view work; action gets no such check.
    anchor.getClass();
    emoji.getClass();
    hideEvent.getClass();
    // Order matters: index 0 becomes the preview text, and indices 1 onward go to the grid.
    ArrayList<String> variants = new ArrayList<>();
    variants.add(emoji.head);

    Map<SkinTonePrefs.SkinTone, String> toneVariants = emoji.skinToneVariants;
    Collection<String> skinTones;
    if (!toneVariants.isEmpty()) {
      // Sort the skin tone variants before listing them
      TreeMap<SkinTonePrefs.SkinTone, String> sortedVariants = new TreeMap<>(new EmojiIndexComparator<>());
      // The values view of the TreeMap then iterates in the comparator's order of tones, not in
      // the order of the source map.
      sortedVariants.putAll(toneVariants);
      skinTones = sortedVariants.values();
    } else {
      skinTones = emoji.otherVariants;
    }
    for (String variant : skinTones) {
      // The support check runs only while the downloaded emoji font is unverified. For example,
      // with five tone variants of which two have no glyph, the list ends up as the head plus
      // three variants.
      EmojiGlyphCache glyphCache = EmojiGlyphCache.getInstance();
      String decoded = EmojiCodec.decode(variant);
      boolean supported = true;
      if (!EmojiFontDownload.isEmojiFontVerified()) {
        supported = glyphCache.checkEmojiSupport(decoded);
      }
      if (supported) {
        variants.add(variant);
      }
    }

    if (variants.isEmpty()) {
      return;
    }

    // Keep the parent from intercepting touches meant for the popup
    ViewParent parent = anchor.getParent();
    ((ViewGroup) parent).requestDisallowInterceptTouchEvent(true);

    // Inflated with no parent and not attached, because the root card is handed to the PopupWindow
    // as its content.
    View root = LayoutInflater.from(anchor.getContext()).inflate(2131624047, null, false);
    // missingId always holds the id of the lookup in progress, so when any lookup returns null and
    // control falls through to the failure report, the message names exactly that view.
    int missingId = 2131427575;
    TextView hideButton = (TextView) ViewBindings.findChildViewById(root, 2131427575);
    if (hideButton != null) {
      CardView cardContainer = (CardView) root;
      missingId = 2131427755;
      View previewView = ViewBindings.findChildViewById(root, 2131427755);
      if (previewView != null) {
        CustomEmojiTextView previewContainer = (CustomEmojiTextView) previewView;
        EmojiPreviewBinding previewBinding = new EmojiPreviewBinding(previewContainer, previewContainer);
        missingId = 2131428322;
        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131428322) != null) {
          missingId = 2131428686;
          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131428686);
          if (recyclerView != null) {
            missingId = 2131429187;
            View divider = ViewBindings.findChildViewById(root, 2131429187);
            if (divider != null) {
              missingId = 2131429207;
              View expandView = ViewBindings.findChildViewById(root, 2131429207);
              if (expandView != null) {
                LinearLayout expandContainer = (LinearLayout) expandView;
                RootOnlyBinding expandBinding = new RootOnlyBinding(expandContainer);
                View secondRowView = ViewBindings.findChildViewById(root, 2131429208);
                if (secondRowView != null) {
                  LinearLayout secondRowContainer = (LinearLayout) secondRowView;
                  SingleContainerLayoutBinding secondRowBinding =
                      new SingleContainerLayoutBinding(secondRowContainer);
                  CardListBinding2 cardBinding =
                      new CardListBinding2(
                          cardContainer,
                          hideButton,
                          previewBinding,
                          recyclerView,
                          divider,
                          expandBinding,
                          secondRowBinding);

                  // The hide button and its divider appear only for emojis in the top or recent
                  // set; the width estimate below uses the same test.
                  hideButton.setVisibility(emoji.isTopOrRecent() ? View.VISIBLE : View.GONE);
                  divider.setVisibility(emoji.isTopOrRecent() ? View.VISIBLE : View.GONE);
                  ViewListenerBinder.setOptionalClickListener(
                      hideButton, new HideEmojiClickListener(hideEvent, this, emoji));

                  DialogManager dialogManager = this.activity.dialogManager;
                  Resources resources = cardContainer.getContext().getResources();

                  // One listener serves both the preview click and the grid adapter, so either
                  // path reports a choice the same way through the dialog manager and the action.
                  SkinToneSelectedListener listener =
                      new SkinToneSelectedListener(emoji, dialogManager, action);
                  previewContainer.emojiText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
                  previewContainer.plainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
                  previewContainer.setText(EmojiCodec.decode(variants.get(0)));

                  ViewListenerBinder.setOptionalClickListener(
                      previewContainer,
                      new SkinToneOptionClickListener(listener, variants, cardBinding));

                  // The expand containers appear with 26 or more entries, that is the head plus at
                  // least 25 variants. Expansion also doubles the item-height term in the width
                  // and adds the expansion height.
                  boolean expand = variants.size() >= 26;
                  expandContainer.setVisibility(expand ? View.VISIBLE : View.GONE);
                  secondRowContainer.setVisibility(expand ? View.VISIBLE : View.GONE);

                  recyclerView.setLayoutManager(
                      new GridLayoutManager(cardContainer.getContext(), 5));
                  // subList is a view over the list without the head; with 6 entries the grid gets
                  // 5 items, which fill one row of 5 columns.
                  recyclerView.setAdapter(
                      new EmojiVariantAdapter(variants.subList(1, variants.size()), listener));

                  // Measure Emoji size
                  int emojiSize = resources.getDimensionPixelSize(R.dimen.emoji_width);
                  int expansionHeight = resources.getDimensionPixelSize(R.dimen.expanded_container);
                  int padding = resources.getDimensionPixelSize(R.dimen.card_list_padding);
                  // One emoji size, or two when expanded; this term is added to the width.
                  int itemsHeight = expand ? emojiSize + emojiSize : emojiSize;

                  // Width of the preview row with at most 5 emojis
                  int width = Math.min(variants.size(), 5) * emojiSize + itemsHeight;
                  // Twice the card padding, added once here and once more when the hide button is
                  // shown. For example, with an emoji width of 40, padding of 8 and 6 entries:
                  // min(6,5)*40 + 40 + 16 = 256.
                  int paddings = padding * 2;
                  width += paddings;

                  // Make room for the hide popup button
                  if (emoji.isTopOrRecent()) {
                    // Adds the paddings a second time, then the divider height and the hide-button
                    // width to the 256 from the example.
                    width = resources.getDimensionPixelSize(R.dimen.divider_height) + (width + paddings);
                    width = resources.getDimensionPixelSize(R.dimen.hide_popup_width) + width;
                  }
                  // Height is the expansion height (only when expanded) plus the paddings, plus
                  // the larger of size*emojiSize/5 and one emoji. With 6 entries at 40: 6*40/5 =
                  // 48, so the height is 16 + 48 = 64; with 3 entries, 24 is raised to 40.
                  int height = (expand ? expansionHeight : 0) + paddings;
                  height = Math.max(variants.size() * emojiSize / 5, emojiSize) + height;

                  // The popup wraps its content and is not focusable. The computed width and
                  // height are used only for positioning.
                  PopupWindow window =
                      new PopupWindow(
                          cardContainer,
                          ViewGroup.LayoutParams.WRAP_CONTENT,
                          ViewGroup.LayoutParams.WRAP_CONTENT,
                          false);

                  window.setElevation(
                      this.activity.getResources().getDimension(R.dimen.emoji_popup_elevation));

                  window.setTouchable(true);
                  window.setOutsideTouchable(true);
                  window.setBackgroundDrawable(null);
                  window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                  window.setAnimationStyle(R.style.PopupAnimation);
                  // The dismiss listener holds this popup, so closing the window by any path
                  // reaches it.
                  window.setOnDismissListener(new SkinToneDialogDismissListener(this));

                  int[] location = new int[2];
                  anchor.getLocationInWindow(location);
                  // Centers the estimated width on the anchor's horizontal middle and places the
                  // popup one estimated height above the anchor's top. For example, an anchor at
                  // x=100 with width 60 and a popup width of 256 gives 100 + 30 - 128 = 2.
                  int xPos = location[0] + anchor.getMeasuredWidth() / 2 - width / 2;
                  int yPos = location[1] - height;

                  // The bound is the host window's decor width when the window and its decor
                  // exist, and the usable screen width otherwise.
                  int dialogMaxWidth;
                  Dialog dialogRef = this.activity.getWindow();
                  if (dialogRef != null) {
                    Window window2 = dialogRef.getWindow();
                    View decor = window2 != null ? window2.getDecorView() : null;
                    dialogMaxWidth =
                        decor != null
                            ? decor.getMeasuredWidth()
                            : DeviceUtils.getUsableScreenWidth(this.activity);
                  } else {
                    dialogMaxWidth = DeviceUtils.getUsableScreenWidth(this.activity);
                  }

                  // Keep x and y inside the keyboard dialog
                  xPos = Math.max(0, Math.min(dialogMaxWidth - width, xPos));
                  // Example of the x clamp: with a bound of 1080, width 256 and xPos 900, xPos
                  // becomes min(824, 900) = 824. A popup wider than the bound gives a negative
                  // minimum, which the max lifts to 0.
                  yPos = Math.max(0, yPos);

                  // The popup goes through the dialog manager under the skin-tone dialog type,
                  // with the anchor and clamped offsets packed into a PopupDisplay, rather than
                  // being shown on the window directly.
                  dialogManager.replaceAndShow(
                      DialogType.EmojiSkinToneDialog,
                      new PopupDisplay(window, anchor, xPos, yPos),
                      true);
                  return;
                }
                // The last lookup sets its id only after it fails, so the report still names that
                // view.
                missingId = 2131429208;
              }
            }
          }
        }
      }
    }
    // Reached only when a required child was not found; no popup is built.
    ErrorReporter.fail(
        "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }
}
