/*
 * Binds a newly inflated handwriting panel to the IME's handwriting controller. onAttached looks
 * up each required child by id in a fixed order, reports the first missing one and stops. Only
 * when every child is present does it build a HandwritingPanelBinding for the controller and point
 * the canvas back at the controller and the main keyboard view. Some ids are checked for presence
 * only and are not stored. Because of this order, a missing child leaves the controller's binding
 * and the canvas exactly as they were.
 */
package app.keyboard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.HandwritingPanelBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.handwriting.HandwritingCanvas;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import app.keyboard.core.InflateListener;
import errors.ErrorReporter;
import handwriting.HandwritingController;
import androidx.viewbinding.ViewBindings;

public final class HandwritingViewBinder implements InflateListener {
  public final KeyboardHost host;

  public HandwritingViewBinder(KeyboardHost keyboardHost) {
    this.host = keyboardHost;
  }

  @Override
  public final void onAttached(View view) {
    HandwritingController incognitoBannerController = host.ime.handwritingController;
    MainKeyboardView mainKeyboardView = host.getMainKeyboardView();

    // getClass throws NullPointerException for a null controller or keyboard view.
    incognitoBannerController.getClass();
    mainKeyboardView.getClass();

    // Every lookup follows the same pattern: when a child is missing, the error is reported with
    // that id's resource name and the method returns, so the binding is assigned only when all
    // children exist.
    View dividerView = ViewBindings.findChildViewById(view, 2131427541);
    if (dividerView == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131427541)));
      return;
    }

    Button clearButton = (Button) ViewBindings.findChildViewById(view, 2131427606);
    if (clearButton == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131427606)));
      return;
    }

    HandwritingCanvas handwritingCanvas =
            (HandwritingCanvas) ViewBindings.findChildViewById(view, 2131428014);
    if (handwritingCanvas == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428014)));
      return;
    }

    ProgressBar progressSpinner = (ProgressBar) ViewBindings.findChildViewById(view, 2131428015);
    if (progressSpinner == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428015)));
      return;
    }

    LinearLayout dualStageLeftText =
            (LinearLayout) ViewBindings.findChildViewById(view, 2131428016);
    if (dualStageLeftText == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428016)));
      return;
    }

    LinearLayout dualStageRightText =
            (LinearLayout) ViewBindings.findChildViewById(view, 2131428017);
    if (dualStageRightText == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428017)));
      return;
    }

    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131428018);
    if (scrollView == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428018)));
      return;
    }

    LottieAnimationView lottieAnimationView =
            (LottieAnimationView) ViewBindings.findChildViewById(view, 2131428019);
    if (lottieAnimationView == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428019)));
      return;
    }

    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131428020);
    if (linearLayout5 == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428020)));
      return;
    }

    // These text views must exist but are not kept; the binding holds only the children passed to
    // its constructor below.
    if ((TextView) ViewBindings.findChildViewById(view, 2131428021) == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428021)));
      return;
    }

    if ((TextView) ViewBindings.findChildViewById(view, 2131428022) == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428022)));
      return;
    }

    if ((TextView) ViewBindings.findChildViewById(view, 2131428023) == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428023)));
      return;
    }

    TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131428024);
    if (hintText == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428024)));
      return;
    }

    if ((TextView) ViewBindings.findChildViewById(view, 2131428025) == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428025)));
      return;
    }

    if ((TextView) ViewBindings.findChildViewById(view, 2131428026) == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428026)));
      return;
    }

    // Like the text views above, this image view is checked for presence only.
    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131428027) == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428027)));
      return;
    }

    if ((TextView) ViewBindings.findChildViewById(view, 2131428028) == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428028)));
      return;
    }

    if ((TextView) ViewBindings.findChildViewById(view, 2131428029) == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428029)));
      return;
    }

    ConstraintLayout handwritingLayout =
            (ConstraintLayout) ViewBindings.findChildViewById(view, 2131428030);
    if (handwritingLayout == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428030)));
      return;
    }

    // The attached view itself must be a ConstraintLayout because it becomes the binding's root;
    // any other class throws ClassCastException.
    ConstraintLayout rootLayout = (ConstraintLayout) view;
    TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131429081);
    if (statusText == null) {
      ErrorReporter.reportMissingView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(2131429081)));
      return;
    }

    // Built only after every lookup has succeeded, with the children in the order the binding's
    // constructor expects.
    incognitoBannerController.binding =
            new HandwritingPanelBinding(
                    rootLayout,
                    dividerView,
                    clearButton,
                    handwritingCanvas,
                    progressSpinner,
                    dualStageLeftText,
                    dualStageRightText,
                    scrollView,
                    lottieAnimationView,
                    linearLayout5,
                    hintText,
                    handwritingLayout,
                    statusText);

    // Set after the binding, so the controller already holds its views when the canvas is linked
    // to it.
    handwritingCanvas.callback = incognitoBannerController;
    handwritingCanvas.mainKeyboardView = mainKeyboardView;
  }
}
