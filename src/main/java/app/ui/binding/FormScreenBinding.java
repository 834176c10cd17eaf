/*
 * Exposes a form screen's twelve child views as final fields under a ConstraintLayout root: four
 * buttons, a checkbox, two text fields, a horizontal and a vertical scroll view, a logo, a
 * progress bar and a status text. Only the constructor and getRoot exist, so the caller must
 * locate every view and pass it in the declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final Button muteButton;

  @NonNull public final Button paragraphButton;

  @NonNull public final Button referencesButton;

  @NonNull public final Button templatesButton;

  @NonNull public final CheckBox checkbox;

  @NonNull public final EditText editText;

  @NonNull public final EditText editTextMinimal;

  @NonNull public final HorizontalScrollView horizontalScrollView;

  @NonNull public final ImageView imgLogo;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ScrollView scrollView;

  @NonNull public final TextView txtStatus;

  public FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button muteButton,
      @NonNull Button paragraphButton, @NonNull Button referencesButton,
      @NonNull Button templatesButton, @NonNull CheckBox checkbox, @NonNull EditText editText,
      @NonNull EditText editTextMinimal, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imgLogo, @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.muteButton = muteButton;
    this.paragraphButton = paragraphButton;
    this.referencesButton = referencesButton;
    this.templatesButton = templatesButton;
    this.checkbox = checkbox;
    this.editText = editText;
    this.editTextMinimal = editTextMinimal;
    this.horizontalScrollView = horizontalScrollView;
    this.imgLogo = imgLogo;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
