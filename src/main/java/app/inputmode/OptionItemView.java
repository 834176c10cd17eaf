/*
 * Builds a list-row view from an inflated layout and rebinds it for each item. The constructor
 * looks up each required child once and stores it in a binding. bindItem then sets the text, icon,
 * click wiring, selection look and opacity from the item's state. Each of the three states decides
 * which parts take clicks and where those clicks go: to the caller's callback, to a shared handler
 * for a disabled field, or nowhere.
 */
package app.inputmode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.InkCanvasBinding;
import app.ui.binding.RootOnlyBinding;
import app.keyboard.core.ViewListenerBinder;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import errors.ErrorReporter;
import kotlin.jvm.functions.Function1;
import app.premium.ui.PremiumDialogClickListener;
import app.premium.ui.PremiumShareClickListener;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class OptionItemView extends FrameLayout {
  /**
   * Non-null once the constructor returns, because every path that misses a child throws instead.
   */
  public final InkCanvasBinding binding;

  public enum ItemState {
    ENABLED,
    DISABLED_FOR_FIELD,
    DISABLED_NO_ACTION;

    public static EnumEntries<ItemState> getEntries() {
      return entries;
    }

    private static final EnumEntries<ItemState> entries = EnumEntriesKt.enumEntries(values());
  }

  /**
   * The id variable holds the id being looked up at each step, so the single report after the
   * nested checks names the first missing child. For example, if the icon is found but the overlay
   * is missing, the report gives the overlay's id.
   */
  public OptionItemView(Context context) {
    super(context, null);
    // Throws NullPointerException for a null context.
    context.getClass();
    View view = LayoutInflater.from(getContext()).inflate(2131624142, this, false);
    // The inflated layout is added here by hand because inflate was told not to attach it.
    addView(view);
    int id = 2131428154;
    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428154);
    if (iconView != null) {
      id = 2131428365;
      View overlayView = ViewBindings.findChildViewById(view, 2131428365);
      if (overlayView != null) {
        // The overlay's inner image only has to exist; the binding keeps just the overlay's root
        // LinearLayout.
        if ((AppCompatImageView) ViewBindings.findChildViewById(overlayView, 2131428185) == null) {
          ErrorReporter.reportMissingView(
              "Missing required view with ID: "
                  .concat(overlayView.getResources().getResourceName(2131428185)));
          // throw null raises NullPointerException, so construction stops after the report.
          throw null;
        }
        RootOnlyBinding overlayBinding = new RootOnlyBinding((LinearLayout) overlayView);
        id = 2131429040;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131429040);
        if (labelText != null) {
          id = 2131429186;
          View middleView = ViewBindings.findChildViewById(view, 2131429186);
          if (middleView != null) {
            id = 2131429204;
            View bottomDivider = ViewBindings.findChildViewById(view, 2131429204);
            if (bottomDivider != null) {
              this.binding =
                  new InkCanvasBinding(
                      (ConstraintLayout) view, iconView, overlayBinding, labelText, middleView, bottomDivider);
              return;
            }
          }
        }
      }
    }
    ErrorReporter.reportMissingView(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    throw null;
  }

  /**
   * A click routed here does nothing, because the target method has an empty body.
   */
  public static void handleNoActionClick(View view) {
    setSafeOnClickListenerWithHaptics$lambda$6(view);
  }

  private static final void setSafeOnClickListenerWithHaptics$lambda$6(View view) {}

  /**
   * i is the icon drawable resource and z marks the item as selected. The getClass calls throw
   * NullPointerException for a null title, callback or state before any view is touched.
   */
  public final void bindItem(
      int i, boolean z, String title, Function1<? super View, Unit> onSelected, ColorStateList textColor, ItemState state) {
    title.getClass();
    onSelected.getClass();
    state.getClass();
    setText(title);
    setImageResource(i);
    switch (state) {
      // The label and the divider both pass the clicked view to onSelected. They use two listener
      // classes whose code 0 does the same thing. The icon loses its listener and is made
      // unclickable.
      case ENABLED:
        AppCompatTextView appCompatTextView = this.binding.requestPreviewsCheckbox;
        AppCompatImageView appCompatImageView = this.binding.imgKey;
        ViewListenerBinder.setOptionalClickListener(
            appCompatTextView, new TaggedClickListener(0, onSelected));
        this.binding.requestPreviewsCheckbox.setClickable(true);
        View dividerView = this.binding.viewDivider2;
        ViewListenerBinder.setOptionalClickListener(
            dividerView, new ClipboardClickListener(0, onSelected));
        dividerView.setClickable(true);
        ViewListenerBinder.setOptionalClickListener(appCompatImageView, null);
        appCompatImageView.setClickable(false);
        break;
      // One handler instance serves all three parts, and in this state the icon also takes clicks.
      // Its DelegatingClickListener hands the view to the handler's code 0, which calls
      // IxvoLor.show with a fixed resource id.
      case DISABLED_FOR_FIELD:
        ToolbarItemHandler toolbarItemHandler = new ToolbarItemHandler(0);
        AppCompatTextView appCompatTextView2 = this.binding.requestPreviewsCheckbox;
        AppCompatImageView appCompatImageView2 = this.binding.imgKey;
        View dividerView2 = this.binding.viewDivider2;
        ViewListenerBinder.setOptionalClickListener(
            appCompatTextView2, new PremiumDialogClickListener(1, toolbarItemHandler));
        this.binding.requestPreviewsCheckbox.setClickable(true);
        ViewListenerBinder.setOptionalClickListener(
            dividerView2, new PremiumShareClickListener(1, toolbarItemHandler));
        dividerView2.setClickable(true);
        ViewListenerBinder.setOptionalClickListener(
            appCompatImageView2, new DelegatingClickListener(0, toolbarItemHandler));
        appCompatImageView2.setClickable(true);
        break;
      // The label gets a listener whose click does nothing and is also set unclickable; the other
      // two parts lose their listeners.
      case DISABLED_NO_ACTION:
        AppCompatTextView appCompatTextView3 = this.binding.requestPreviewsCheckbox;
        AppCompatImageView appCompatImageView3 = this.binding.imgKey;
        View dividerView3 = this.binding.viewDivider2;
        ViewListenerBinder.setOptionalClickListener(appCompatTextView3, new ViewClickListener(0));
        this.binding.requestPreviewsCheckbox.setClickable(false);
        ViewListenerBinder.setOptionalClickListener(dividerView3, null);
        dividerView3.setClickable(false);
        ViewListenerBinder.setOptionalClickListener(appCompatImageView3, null);
        appCompatImageView3.setClickable(false);
        break;
      // Unreachable for the three constants, and a null state has already thrown above.
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
    // The visual updates come after the click wiring and apply in every state.
    setSelectedOverlayVisibility(z);

    setTextColor(textColor);
    setSelectedState(z);
    // Only ENABLED rows are fully opaque; both disabled states are drawn at half opacity.
    setAlpha((state == ItemState.ENABLED) ? 1.0f : 0.5f);
  }

  /**
   * GONE rather than INVISIBLE, so an unselected row does not reserve space for the overlay.
   */
  private final void setSelectedOverlayVisibility(boolean isSelected) {
    ((LinearLayout) this.binding.ink.root).setVisibility(isSelected ? View.VISIBLE : View.GONE);
  }

  private final void setText(String str) {
    AppCompatTextView appCompatTextView = this.binding.requestPreviewsCheckbox;
    appCompatTextView.setText(str);
  }

  private final void setTextColor(ColorStateList colorStateList) {
    AppCompatTextView appCompatTextView = this.binding.requestPreviewsCheckbox;
    appCompatTextView.setTextColor(colorStateList);
  }

  /**
   * NORMAL undoes an earlier bold, so rebinding the same view to an unselected item clears the
   * selected look.
   */
  private final void setSelectedState(boolean z) {
    AppCompatTextView appCompatTextView = this.binding.requestPreviewsCheckbox;
    appCompatTextView.setSelected(z);
    AppCompatTextView appCompatTextView2 = this.binding.requestPreviewsCheckbox;
    appCompatTextView2.setTypeface(null, z ? Typeface.BOLD : Typeface.NORMAL);
  }

  public final void setImageResource(int i) {
    InkCanvasBinding inkCanvasBinding = this.binding;
    AppCompatImageView appCompatImageView = inkCanvasBinding.imgKey;
    appCompatImageView.setImageResource(i);
  }
}
