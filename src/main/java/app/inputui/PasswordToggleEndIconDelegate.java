/*
 * Drives a password visibility toggle on an end icon. The icon's click listener switches the edit
 * text between masked and plain display, and installing the delegate or setting a new edit text
 * refreshes the icon state. Visibility is read only from whether a PasswordTransformationMethod is
 * set, so a missing edit text counts as visible.
 */
package app.inputui;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PasswordToggleEndIconDelegate extends SetupHost {
  @Nullable
  public EditText editText;

  /**
   * This is branch 0 of ContextClickListener, which toggles masking on this delegate's editText
   * and then refreshes the icon.
   */
  public final View.OnClickListener onIconClickListener = new ContextClickListener(0, this);

  /**
   * Default icon, kept when the constructor receives 0 as the drawable id.
   */
  @DrawableRes public int iconDrawableResId = 2131230922;

  public PasswordToggleEndIconDelegate(
      @NonNull com.google.android.material.textfield.TextInputLayout setupHost, @DrawableRes int endIconDrawableResId) {
    super(setupHost);
    if (endIconDrawableResId != 0) {
      iconDrawableResId = endIconDrawableResId;
    }
  }

  @Override
  public void install() {
    refreshIconState();
  }

  @Override
  public int getHintResId() {
    return 2132083212;
  }

  @Override
  public int getIconResId() {
    return iconDrawableResId;
  }

  @Override
  public View.OnClickListener getClickListener() {
    return onIconClickListener;
  }

  @Override
  public boolean isIconEnabled() {
    return true;
  }

  @Override
  public boolean isPasswordVisible() {
    return !hasPasswordTransformation();
  }

  @Override
  public void setEditText(@Nullable EditText editText) {
    this.editText = editText;
    refreshIconState();
  }

  @Override
  public void maskIfPasswordInput() {
    // Masks only when the whole input type equals one of these four constants exactly; any other
    // value leaves the edit text as it is.
    if (editText != null
        && (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
            || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            || editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public void maskPassword() {
    if (editText != null) {
      // Unlike maskIfPasswordInput, this masks whatever the input type is.
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  private boolean hasPasswordTransformation() {
    return editText != null
        && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
  }
}
