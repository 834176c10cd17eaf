/*
 * Drives the tutorial hint overlay drawn over the keyboard. showHint reads pendingHint, finds the
 * target key, fills the binding chosen by hint type and runs two stages. The highlight stage
 * (onAnchorLayout or its deferred listeners) computes highlightRegion in tooltip-root coordinates
 * and plays the Lottie animation around the key. The tooltip stage (layoutTooltip, then
 * layoutAnchor) places the arrow and card above that region. Each stage runs at once when its
 * views are laid out, otherwise through a one-shot layout listener.
 */
package app.guide;

import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;

import java.util.Objects;

import app.highlight.HighlightKey;
import app.keyboard.attrs.KeyboardKey;
import app.keyboard.core.Callback;
import app.keyboard.core.ViewListenerBinder;
import app.keyboard.hints.HintRegistry.HintType;
import app.theme.KeyboardTheme;
import app.ui.extensions.ViewExtensionsKt;
import suggest.Keyboard;

/** Controls tooltip display + lottie animation for tutorial hints. */
public final class GuideOverlayController {
  public final MainKeyboardView2 keyboardView;
  /**
   * Pixel gap between the key's top and the arrow, and the margin added on every side of the
   * highlight animation.
   */
  public final float tooltipPadding;

  /**
   * The requested hint; deferred listeners compare against it by identity to discard stale work.
   */
  public HighlightKey pendingHint;
  /**
   * Key rectangle in tooltip-root coordinates, written by the highlight stage and read by
   * layoutAnchor and TooltipPositionListener.
   */
  public Region highlightRegion;

  // Lazy containers for tooltip roots
  @Nullable public LazyView defaultTooltipHolder;
  @Nullable public LazyView homeTooltipHolder;

  // Bindings for the inflated tooltip views
  @Nullable public GuideViewBinding defaultBinding;
  @Nullable public GuideViewBinding homeBinding;

  public GuideOverlayController(MainKeyboardView2 keyboardView) {
    this.keyboardView = keyboardView;

    var res = keyboardView.getContext().getResources();
    // getDimension resolves both dimensions to pixels; their sum is the full pointer offset.
    this.tooltipPadding =
        res.getDimension(R.dimen.tooltip_pointer_padding)
            + res.getDimension(R.dimen.tooltip_pointer_height);
  }

  /**
   * Collapses both holders and hides the card, arrow and animation of whichever bindings exist;
   * null holders or bindings are skipped.
   */
  public void hideViews() {
    if (defaultTooltipHolder != null) defaultTooltipHolder.setVisibility(View.GONE);
    if (homeTooltipHolder != null) homeTooltipHolder.setVisibility(View.GONE);
    if (defaultBinding != null) {
      defaultBinding.anchorView.setVisibility(View.INVISIBLE);
      defaultBinding.arrowIcon.setVisibility(View.INVISIBLE);
      defaultBinding.animationView.setVisibility(View.INVISIBLE);
    }
    if (homeBinding != null) {
      homeBinding.anchorView.setVisibility(View.INVISIBLE);
      homeBinding.arrowIcon.setVisibility(View.INVISIBLE);
      homeBinding.animationView.setVisibility(View.INVISIBLE);
    }
    if (defaultBinding != null) {
      defaultBinding.anchorView.setVisibility(View.INVISIBLE);
      defaultBinding.arrowIcon.setVisibility(View.INVISIBLE);
    }
    if (homeBinding != null) {
      homeBinding.anchorView.setVisibility(View.INVISIBLE);
      homeBinding.arrowIcon.setVisibility(View.INVISIBLE);
    }
  }

  public void dismissHint() {
    pendingHint = null;
    // With pendingHint null, showHint takes its hide path.
    showHint();
  }

  public void showHint() {
    final int TARGET_KEY_CODE = -16;
    HighlightKey hintInfo = pendingHint;
    if (hintInfo == null) {
      hideViews();
      return;
    }
    HintType hintType = hintInfo.keyHintType;
    Keyboard keyboard = keyboardView.getKeyboard();
    // The key is looked up only when a keyboard is attached and the view is visible; otherwise the
    // null key hides the overlay.
    KeyboardKey key =
        keyboard != null && keyboardView.getVisibility() == View.VISIBLE
            ? keyboard.findKey(TARGET_KEY_CODE)
            : null;
    if (key == null) {
      hideViews();
      return;
    }
    // Inflates and shows the holder matching the hint type before its views are filled.
    GuideViewBinding b = selectBinding(hintInfo);
    b.titleText.setText(hintInfo.tooltipText);
    b.titleText.setTypeface(null, hintType.boldTitle() ? Typeface.BOLD : Typeface.NORMAL);

    // Highlight now if the keyboard layout is settled, otherwise after its next layout pass.
    if (keyboardView.isLaidOut() && !keyboardView.isLayoutRequested()) {
      onAnchorLayout(b, hintInfo, key);
    } else {
      keyboardView.addOnLayoutChangeListener(new AnchorLayoutListener(b, this, hintInfo, key));
    }
    // Tooltip layout is requested here and again at the end of the highlight stage; when the
    // keyboard is not laid out, its own deferred path waits.
    layoutTooltip(hintInfo);
  }

  /**
   * Home hints use the home holder and binding, all others the default pair. requireNonNull throws
   * if that pair was not set, and inflate is requested on every call.
   */
  public GuideViewBinding selectBinding(HighlightKey hintInfo) {
    GuideViewBinding binding;
    if (hintInfo.keyHintType.isForHome()) {
      LazyView holder = Objects.requireNonNull(homeTooltipHolder);
      holder.inflate(View.class);
      holder.setVisibility(View.VISIBLE);
      binding = Objects.requireNonNull(homeBinding);
    } else {
      LazyView holder = Objects.requireNonNull(defaultTooltipHolder);
      holder.inflate(View.class);
      holder.setVisibility(View.VISIBLE);
      binding = Objects.requireNonNull(defaultBinding);
    }
    return binding;
  }

  private void onAnchorLayout(
      GuideViewBinding binding, HighlightKey hintInfo, KeyboardKey keyboardKey) {
    if (!keyboardView.isReadyForGuide()) return;
    View root = binding.root;
    LottieAnimationView anim = binding.animationView;

    // When the root is not laid out, FallbackAnimationListener repeats this block after its
    // layout.
    if (root.isLaidOut() && !root.isLayoutRequested()) {
      if (!keyboardView.isReadyForGuide()) return;
      int[] location = new int[2];
      keyboardView.getLocationOnScreen(location);
      int frameX = location[0], frameY = location[1];
      int keyWidth = keyboardKey.keyWidth;
      int keyHeight = keyboardKey.keyHeight;
      int left = keyboardKey.keyX + frameX;
      int top = keyboardKey.keyY + frameY;

      int[] anchorLoc = new int[2];
      root.getLocationOnScreen(anchorLoc);
      int anchorX = anchorLoc[0], anchorY = anchorLoc[1];
      // Same conversion as AnchorLayoutListener: key offset plus keyboard screen position minus
      // root screen position.
      highlightRegion =
          new Region(
              left - anchorX, top - anchorY, left + keyWidth - anchorX, top + keyHeight - anchorY);

      int lottieRes =
          keyWidth > keyHeight
              ? (hintInfo.keyHintType.isForHome()
                  ? KeyboardTheme.defaultLotties.wideHome
                  : KeyboardTheme.defaultLotties.wideDefault)
              : (hintInfo.keyHintType.isForHome()
                  ? KeyboardTheme.defaultLotties.narrowHome
                  : KeyboardTheme.defaultLotties.narrowDefault);
      Rect bounds = highlightRegion.getBounds();
      int width = (int) (bounds.width() + 2 * tooltipPadding);
      int height = (int) (bounds.height() + 2 * tooltipPadding);
      ViewExtensionsKt.setSize(anim, width, height);
      anim.setAnimation(lottieRes);
      anim.playAnimation();
      anim.setX(bounds.left - tooltipPadding);
      anim.setY(bounds.top - tooltipPadding);
      anim.setVisibility(View.VISIBLE);
      // Runs after highlightRegion is assigned, because layoutAnchor reads it.
      layoutTooltip(hintInfo);
    } else {
      root.addOnLayoutChangeListener(
          new FallbackAnimationListener(binding, this, hintInfo, keyboardKey));
    }
  }

  public void layoutTooltip(HighlightKey hintInfo) {
    GuideViewBinding tooltip = selectBinding(hintInfo);
    HintType hintType = hintInfo.keyHintType;

    CharSequence text = hintInfo.tooltipText;
    // For null or empty text the card and arrow of both bindings are hidden, while the highlight
    // animation keeps its state.
    if (text == null || text.length() == 0) {
      // Hide if no text
      if (defaultBinding != null) {
        defaultBinding.anchorView.setVisibility(View.INVISIBLE);
        defaultBinding.arrowIcon.setVisibility(View.INVISIBLE);
      }
      if (homeBinding != null) {
        homeBinding.anchorView.setVisibility(View.INVISIBLE);
        homeBinding.arrowIcon.setVisibility(View.INVISIBLE);
      }
      return;
    }

    tooltip.titleText.setText(text);
    tooltip.titleText.setTypeface(null, hintType.boldTitle() ? Typeface.BOLD : Typeface.NORMAL);
    // Close button and check icon are optional in the layout; each is shown only when the hint
    // type asks for it.
    if (tooltip.closeButton != null) {
      tooltip.closeButton.setVisibility(hintType.showCloseButton() ? View.VISIBLE : View.GONE);
    }
    if (tooltip.checkIcon != null) {
      tooltip.checkIcon.setVisibility(hintType.showCheckIndicator() ? View.VISIBLE : View.GONE);
    }

    if (keyboardView.isLaidOut() && !keyboardView.isLayoutRequested()) {
      layoutAnchor(tooltip);
    } else {
      keyboardView.addOnLayoutChangeListener(
          new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(
                View v,
                int left,
                int top,
                int right,
                int bottom,
                int oldLeft,
                int oldTop,
                int oldRight,
                int oldBottom) {
              v.removeOnLayoutChangeListener(this);
              // Drops the placement if another hint became pending meanwhile.
              if (hintInfo != pendingHint) return;
              layoutAnchor(tooltip);
            }
          });
    }
  }

  /**
   * Positions the arrow first and then the card above it; highlightRegion must already be set.
   */
  private void layoutAnchor(GuideViewBinding b) {
    ImageView pointer = b.arrowIcon;
    View anchor = b.anchorView;
    View root = b.root;

    if (!keyboardView.isReadyForGuide()) return;
    if (root.isLaidOut() && !root.isLayoutRequested()) {
      if (!keyboardView.isReadyForGuide()) return;
      Rect bounds = highlightRegion.getBounds();
      int cardWidth = pointer.getWidth();
      // bounds.right minus half the width is the key's horizontal centre, so the arrow is centred
      // over the key: bounds 40..120 and a 24px arrow give x 68.
      int left = (int) (bounds.right - (bounds.width() / 2F) - cardWidth / 2f);
      pointer.setX(left);
      // Arrow bottom sits tooltipPadding above the key's top edge.
      pointer.setY(bounds.top - pointer.getHeight() - tooltipPadding);

      if (anchor.isLaidOut() && !anchor.isLayoutRequested()) {
        if (!keyboardView.isReadyForGuide()) return;

        // Card rests directly on top of the arrow.
        float anchorY = pointer.getY() - anchor.getHeight();
        anchor.setY(anchorY);

        int anchorWidth = anchor.getWidth();
        // Card starts a quarter of its width left of the arrow, clamped to 0: width 200 gives
        // 68-50=18, while width 400 gives -32, which becomes 0.
        int anchorX = (int) (left - anchorWidth * 0.25);
        anchor.setX(Math.max(anchorX, 0));
        anchor.setVisibility(View.VISIBLE);
        pointer.setVisibility(View.VISIBLE);
      } else {
        // Card size is known only after its layout; the arrow x is passed along to finish
        // placement.
        anchor.addOnLayoutChangeListener(new TooltipArrowListener(this, b, left));
      }
    } else {
      // Root not laid out: the whole arrow and card placement is redone after its layout.
      root.addOnLayoutChangeListener(new TooltipPositionListener(this, b));
    }
  }

  /**
   * Views of one inflated tooltip, each looked up by id under root.
   */
  public static final class GuideViewBinding {
    public final View root;
    public final Callback onTooltipCloseClick;
    public final ImageView arrowIcon;
    public final View anchorView;
    public final TextView titleText;
    @Nullable public final View closeButton;
    @Nullable public final ImageView checkIcon;
    public final LottieAnimationView animationView;

    public GuideViewBinding(View root, Callback onTooltipCloseClick) {
      this.root = root;
      this.onTooltipCloseClick = onTooltipCloseClick;
      arrowIcon = root.findViewById(R.id.tooltip_pointer);
      anchorView = root.findViewById(R.id.tooltip_anchor);
      titleText = root.findViewById(R.id.tooltiptext);
      closeButton = root.findViewById(R.id.tooltip_close_button);
      checkIcon = root.findViewById(R.id.tooltip_check_icon);
      animationView = root.findViewById(R.id.highlighted_key_animation);

      // The click listener is attached only when the layout has a close button; a click invokes
      // the callback.
      if (closeButton != null) {
        ViewListenerBinder.setOptionalClickListener(
            closeButton, () -> onTooltipCloseClick.invoke());
      }
    }

    /**
     * Equality uses only root and the callback; the other fields are looked up from root.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof GuideViewBinding)) {
        return false;
      }
      GuideViewBinding other = (GuideViewBinding) o;
      return root.equals(other.root) && onTooltipCloseClick.equals(other.onTooltipCloseClick);
    }

    @Override
    public int hashCode() {
      // Callback hash plus 31 times root hash.
      return onTooltipCloseClick.hashCode() + root.hashCode() * 31;
    }

    @Override
    public String toString() {
      return "GuideViewBinding(root=" + root + ", onTooltipCloseClick=" + onTooltipCloseClick + ")";
    }
  }
}
