package app.inputui;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of an end-icon delegate of a text field (the role of Material's package-private
 * EndIconDelegate): it names the icon, its hint and click listener, and hears when the field's
 * EditText changes. refreshIconState() redraws the end icon for the current state.
 */
public abstract class SetupHost {
  public final TextInputLayout textInputLayout;

  public SetupHost(TextInputLayout textInputLayout) {
    this.textInputLayout = textInputLayout;
  }

  public void install() {}

  public abstract int getHintResId();

  public abstract int getIconResId();

  public abstract View.OnClickListener getClickListener();

  public abstract boolean isIconEnabled();

  public abstract boolean isPasswordVisible();

  public void setEditText(EditText editText) {}

  public void maskIfPasswordInput() {}

  public void maskPassword() {}

  public final void refreshIconState() {
    textInputLayout.refreshEndIconDrawableState();
  }
}
