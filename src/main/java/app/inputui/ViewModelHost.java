package app.inputui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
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

  /** The layout's end icon, which the update listeners fade and scale. */
  public final View endIconView;

  /** Shows or hides the end icon: StartAnimationListener shows it, EndAnimationListener hides it. */
  public final EndLayout endLayout;

  private AnimatorSet iconInAnim;

  private ValueAnimator iconOutAnim;

  public ViewModelHost(TextInputLayout textInputLayout, int iconDrawableResId, int hintResId) {
    super(textInputLayout);
    this.iconDrawableResId = iconDrawableResId;
    this.hintResId = hintResId;
    this.endIconView =
        textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    this.endLayout = textInputLayout::setEndIconVisible;
  }

  /** The clear icon shows while the field (or the icon) has focus and the field holds text. */
  public boolean shouldShowIcon() {
    return editText != null
        && (editText.hasFocus() || (endIconView != null && endIconView.hasFocus()))
        && editText.getText().length() > 0;
  }

  /** Fades and scales the end icon in, or fades it out; a running fade-in is not restarted. */
  public void animateIcon(boolean show) {
    if (iconInAnim == null) {
      ValueAnimator alphaIn = ValueAnimator.ofFloat(0f, 1f);
      alphaIn.addUpdateListener(new AlphaUpdateListener(this));
      ValueAnimator scaleIn = ValueAnimator.ofFloat(0.8f, 1f);
      scaleIn.addUpdateListener(new ScaleUpdateListener(this));
      iconInAnim = new AnimatorSet();
      iconInAnim.playTogether(alphaIn, scaleIn);
      iconInAnim.addListener(new StartAnimationListener(this));
      iconOutAnim = ValueAnimator.ofFloat(1f, 0f);
      iconOutAnim.addUpdateListener(new AlphaUpdateListener(this));
      iconOutAnim.addListener(new EndAnimationListener(this));
    }
    if (show && !iconInAnim.isRunning()) {
      iconOutAnim.cancel();
      iconInAnim.start();
    } else if (!show) {
      iconInAnim.cancel();
      iconOutAnim.start();
    }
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
    if (editText != null) {
      editText.setOnFocusChangeListener(new FocusChangeListener(this));
    }
    refreshIconState();
  }
}
