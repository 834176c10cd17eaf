package app.inputui;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * End-icon delegate that clears the field (the clear-text end icon): a tap empties the EditText
 * through branch 0 of UserDictClickListener.
 */
public final class ViewModelHost extends SetupHost {
  public EditText editText;

  public final View.OnClickListener onIconClickListener = new UserDictClickListener(0, this);

  public int iconDrawableResId;

  public int hintResId;

  public ViewModelHost(TextInputLayout textInputLayout, int iconDrawableResId, int hintResId) {
    super(textInputLayout);
    this.iconDrawableResId = iconDrawableResId;
    this.hintResId = hintResId;
  }

  @Override
  public int getHintResId() {
    return hintResId;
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
    return true;
  }

  @Override
  public void setEditText(EditText editText) {
    this.editText = editText;
    refreshIconState();
  }
}
