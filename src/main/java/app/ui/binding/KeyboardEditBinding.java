/*
 * Binds a text-editing row whose root is a LinearLayout holding a KeyboardEditText, back and erase
 * images, a progress bar and a checked-text title. bind looks up the five children by resource ID
 * in a fixed order and builds the binding only when all are found. Otherwise it reports the first
 * missing ID through ErrorReporter.report and returns null, so callers must check the result.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;
import com.ixtebex.common.ui.KeyboardEditText;

import errors.ErrorReporter;

public final class KeyboardEditBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final KeyboardEditText editText;

  @NonNull public final AppCompatImageView imgBack;

  @NonNull public final AppCompatImageView imgErase;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final AppCompatCheckedTextView title;

  public KeyboardEditBinding(@NonNull LinearLayout rootView, @NonNull KeyboardEditText editText,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgErase,
      @NonNull ProgressBar progressBar, @NonNull AppCompatCheckedTextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.imgBack = imgBack;
    this.imgErase = imgErase;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static KeyboardEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still names
    // the view that was not found.
    missingId: {
      id = R.id.edit_text;
      KeyboardEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_erase;
      AppCompatImageView imgErase = ViewBindings.findChildViewById(rootView, id);
      if (imgErase == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatCheckedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. For example, with
      // edit_text and img_back present but img_erase absent, the third lookup breaks out with id
      // set to R.id.img_erase, and that name is the one reported.
      return new KeyboardEditBinding((LinearLayout) rootView, editText, imgBack, imgErase,
          progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
