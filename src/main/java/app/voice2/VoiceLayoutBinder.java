/*
 * Looks up the five child views of the voice error popup, and only when all exist wraps them in a
 * ButtonTextBinding2, puts a click listener on the action button and stores the binding on the
 * VoiceTypingController. A missing view is reported rather than thrown.
 */
package app.voice2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;

import app.stickers.suggestions.ViewClickListener;
import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.ButtonTextBinding2;

import errors.ErrorReporter;

/**
 * Binds the voice error popup layout and hands the binding to the {@link VoiceTypingController}.
 */
public final class VoiceLayoutBinder implements InflateListener {
  public final VoiceTypingController voiceTypingController;

  public VoiceLayoutBinder(VoiceTypingController voiceTypingController) {
    this.voiceTypingController = voiceTypingController;
  }

  @Override
  public void onAttached(View view) {
    VoiceTypingController keyboard = voiceTypingController;

    // viewId always holds the id being checked, so after a failed lookup it names the first
    // missing view; a missing title reports the resource name of errorPopupTitle.
    int viewId = R.id.errorPopupActionButton;
    Button errorPopupActionButton = ViewBindings.findChildViewById(view, R.id.errorPopupActionButton);
    if (errorPopupActionButton != null) {

      viewId = R.id.errorPopupDivider;
      View errorPopupDivider = ViewBindings.findChildViewById(view, R.id.errorPopupDivider);
      if (errorPopupDivider != null) {

        viewId = R.id.errorPopupIcon;
        // The icon must exist for the binding to be stored, but it is not among the views passed
        // into ButtonTextBinding2.
        AppCompatImageView errorPopupIcon = ViewBindings.findChildViewById(view, R.id.errorPopupIcon);
        if (errorPopupIcon != null) {

          viewId = R.id.errorPopupTitle;
          TextView errorPopupTitle = ViewBindings.findChildViewById(view, R.id.errorPopupTitle);
          if (errorPopupTitle != null) {

            viewId = R.id.errorPopupWarning;
            TextView errorPopupWarning = ViewBindings.findChildViewById(view, R.id.errorPopupWarning);
            if (errorPopupWarning != null) {

              ButtonTextBinding2 errorPopupBinding =
                  new ButtonTextBinding2(  (ConstraintLayout) view,
                      errorPopupActionButton,
                      errorPopupDivider,
                      errorPopupWarning,
                      errorPopupTitle);

              ViewListenerBinder.setOptionalClickListener(
                  errorPopupActionButton, new ViewClickListener(2, keyboard));

              // The binding is stored only on success; when any view is missing, errorPopupBinding
              // keeps its previous value.
              keyboard.errorPopupBinding = errorPopupBinding;
              return;
            }
          }
        }
      }
    }
    String errorMessage = "Missing required view with ID: ";
    ErrorReporter.report(
        errorMessage.concat(view.getResources().getResourceName(viewId)));
  }
}
