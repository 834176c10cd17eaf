/*
 * Holds an image crop screen under a ConstraintLayout root: a CropImageView, a ProgressBar and a
 * submit Button. All of them come ready-made through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;

public final class CropImageLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CropImageView cropImageView;

  public final ProgressBar progressBar;

  public final Button submitButton;

  /**
   * submitButton is the second parameter, though it is declared last as a field, so positional
   * callers must follow this signature.
   */
  public CropImageLayoutBinding(
      ConstraintLayout rootView,
      Button submitButton,
      CropImageView cropImageView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
