/*
 * Builds a horizontal strip that holds a checkable start icon and then a prefix text view,
 * configured from styled attributes. The strip is visible only while the icon or the prefix is
 * visible, and updateVisibility recomputes that after every change and then calls s() on the input
 * layout. The prefix padding follows the icon's visibility and the edit text's padding, and it is
 * recomputed when visibility changes and on every measure pass.
 */
package app.inputui;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import errors.ErrorLogger;
import graphics.TintModes;
import resources.ResourceUtils;
import widget.StyledAttributes;

/**
 * This class contains the prefix text view and the start icon view.
 */
@SuppressLint("ViewConstructor")
public final class StartIconView extends LinearLayout {
  public final AppCompatTextView prefixTextView;
  public final CheckableImageButton startIconButton;
  public final TextInputLayout inputLayout;

  /**
   * Read before the drawable is set, because setStartIconDrawable applies this tint list and mode.
   */
  public ColorStateList startIconTintList;
  public Mode startIconTintMode;
  @Nullable public CharSequence prefixText;
  public OnLongClickListener longClickListener;
  public ImageView.ScaleType startIconScaleType;
  /**
   * Starts at 0, so a resolved size of 0 leaves the button's minimum width and height unchanged.
   */
  public int startIconSize;
  /**
   * When true, the prefix is hidden even if prefixText is set.
   */
  public boolean hintHidden;

  public StartIconView(TextInputLayout inputLayout, StyledAttributes attributes) {
    super(inputLayout.getContext());
    this.inputLayout = inputLayout;
    // Starts hidden; updateVisibility decides the final state once the icon and prefix are
    // configured.
    this.setVisibility(View.GONE);
    this.setOrientation(HORIZONTAL);
    FrameLayout.LayoutParams lp =
        new FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START);
    setLayoutParams(lp);
    // Create a full layout with the available style information
    startIconButton =
        (CheckableImageButton)
            LayoutInflater.from(getContext())
                .inflate(2131624043, this, false);
    prefixTextView = new AppCompatTextView(getContext());

    // At a large font scale the icon's end margin is dropped, which also shrinks getOffsetWidth.
    if (ResourceUtils.isLargeFontScale(getContext())) {
      MarginLayoutParams iconParams = (MarginLayoutParams) startIconButton.getLayoutParams();
      iconParams.setMarginEnd(0);
    }
    // Start without click listeners and refresh the icon's clickability
    OnLongClickListener listener = longClickListener;
    startIconButton.setOnClickListener(null);
    FileStoreOwner.updateIconClickable(startIconButton, listener);
    longClickListener = null;
    startIconButton.setOnLongClickListener(null);
    FileStoreOwner.updateIconClickable(startIconButton, null);
    // The tint is read before the drawable at 67, because setting the drawable applies the tint.
    if (attributes.wrapped.hasValue(70)) {
      startIconTintList = ResourceUtils.getColorStateList(getContext(), attributes, 70);
    }
    if (attributes.wrapped.hasValue(71)) {
      startIconTintMode = TintModes.parseTintMode(attributes.wrapped.getInt(71, -1), null);
    }
    if (attributes.wrapped.hasValue(67)) {
      setStartIconDrawable(attributes.getDrawable(67));
      if (attributes.wrapped.hasValue(66)) {
        CharSequence contentDescription = attributes.wrapped.getText(66);
        // Compared by reference, so a new description is set only when the object differs.
        if (startIconButton.getContentDescription() != contentDescription) {
          startIconButton.setContentDescription(contentDescription);
        }
      }
      // The checkable flag is read only when a drawable attribute exists, and it defaults to true.
      startIconButton.setCheckable(attributes.wrapped.getBoolean(65, true));
    }
    // Uses the attribute value when present, otherwise the dimension resource as the default size.
    final int startIconSize =
        attributes.wrapped.getDimensionPixelSize(
            68,
            getResources()
                .getDimensionPixelSize(2131166287));
    // A negative size is rejected through ErrorLogger.fail, and the throw null after it is never
    // reached.
    if (startIconSize < 0) {
      ErrorLogger.fail("startIconSize cannot be less than 0");
      throw null;
    }
    if (startIconSize != this.startIconSize) {
      this.startIconSize = startIconSize;
      startIconButton.setMinimumWidth(startIconSize);
      startIconButton.setMinimumHeight(startIconSize);
    }

    if (attributes.wrapped.hasValue(69)) {
      startIconScaleType = FileStoreOwner.convertScaleType(attributes.wrapped.getInt(69, -1));
      startIconButton.setScaleType(startIconScaleType);
    }

    // The prefix starts hidden until updateVisibility has checked prefixText and hintHidden.
    prefixTextView.setVisibility(GONE);
    prefixTextView.setId(R.id.textinput_prefix_text);

    LinearLayout.LayoutParams prefixParams =
            new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    prefixTextView.setLayoutParams(prefixParams);

    prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
    // A missing attribute passes resource id 0.
    prefixTextView.setTextAppearance(attributes.wrapped.getResourceId(61, 0));
    if (attributes.wrapped.hasValue(62)) {
      prefixTextView.setTextColor(attributes.getColorStateList(62));
    }
    CharSequence prefixText = attributes.wrapped.getText(60);
    // Empty text is stored as null, so updateVisibility hides the prefix even though the view
    // still receives the text.
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    prefixTextView.setText(prefixText);

    updateVisibility();
    // Put the start icon and prefix text view in this layout layout.
    addView(startIconButton);
    addView(prefixTextView);
  }

  /**
   * Example: start padding 8, a visible icon measuring 48 with end margin 4, and prefix start
   * padding 0 give 60; with the icon hidden the result is 8.
   */
  public int getOffsetWidth() {
    int width = 0;
    if (startIconButton.getVisibility() == View.VISIBLE) {
      MarginLayoutParams params = (MarginLayoutParams) startIconButton.getLayoutParams();
      width = startIconButton.getMeasuredWidth() + params.getMarginEnd();
    }
    return getPaddingStart() + width + prefixTextView.getPaddingStart();
  }

  /**
   * A null drawable hides the icon and clears both listeners and the content description; a
   * non-null one is tinted, shown and has its drawable state refreshed.
   */
  public void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
    startIconButton.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      FileStoreOwner.applyIconTint(inputLayout, startIconButton, startIconTintList, startIconTintMode);
      setStartIconVisible(true);
      FileStoreOwner.refreshIconDrawableState(inputLayout, startIconButton, startIconTintList);
    } else {
      setStartIconVisible(false);
      OnLongClickListener listener = longClickListener;
      startIconButton.setOnClickListener(null);
      FileStoreOwner.updateIconClickable(startIconButton, listener);
      longClickListener = null;
      startIconButton.setOnLongClickListener(null);
      FileStoreOwner.updateIconClickable(startIconButton, null);
      if (startIconButton.getContentDescription() != null) {
        startIconButton.setContentDescription(null);
      }
    }
  }

  /**
   * Does nothing when the visibility already matches, so padding and layout visibility are
   * recomputed only on a real change.
   */
  public void setStartIconVisible(boolean visible) {
    if ((startIconButton.getVisibility() == View.VISIBLE) != visible) {
      startIconButton.setVisibility(visible ? View.VISIBLE : View.GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  /**
   * Returns early while the EditText read from the input layout is null.
   */
  public void updatePrefixPadding() {
    final EditText editText = inputLayout.F;
    if (editText == null) {
      return;
    }
    // With the icon visible the prefix gets no start padding; otherwise it takes the edit text's
    // start padding. Top and bottom come from the edit text's compound padding, and the end from a
    // dimension resource.
    final int startPadding =
        startIconButton.getVisibility() == View.VISIBLE ? 0 : editText.getPaddingStart();
    prefixTextView.setPaddingRelative(
        startPadding,
        editText.getCompoundPaddingTop(),
        getContext()
            .getResources()
            .getDimensionPixelSize(2131166153),
        editText.getCompoundPaddingBottom());
  }

  /** Updates visibility of this layout and of the prefix text view. */
  public void updateVisibility() {
    final int newPrefixVisibility;
    if (prefixText == null || hintHidden) {
      newPrefixVisibility = View.GONE;
    } else {
      newPrefixVisibility = View.VISIBLE;
    }
    // Example: no icon and prefix text with hintHidden false shows both this strip and the prefix;
    // setting hintHidden to true hides the whole strip.
    this.setVisibility(startIconButton.getVisibility() == View.VISIBLE || newPrefixVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
    prefixTextView.setVisibility(newPrefixVisibility);
    inputLayout.s();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Recomputed after every measure pass so the prefix padding follows the edit text's current
    // padding.
    updatePrefixPadding();
  }
}
