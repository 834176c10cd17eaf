/*
 * Holds a ConstraintLayout panel with a Button, an inner ConstraintLayout, two ProgressBars, an
 * ImageView, a TextView, two plain Views and a WebView. The constructor stores each reference
 * unchanged, and getRoot returns the outer ConstraintLayout, not contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Web panel binding (root + content + web view + UI controls). */
public final class WebPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final Button closeButton;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final ProgressBar firstProgress;
  @NonNull public final ProgressBar secondProgress;
  @NonNull public final ImageView statusIcon;
  @NonNull public final TextView statusText;
  @NonNull public final View topDivider;
  @NonNull public final View bottomDivider;
  /**
   * A WebView shows nothing until a caller loads content into it, and its WebSettings, including
   * JavaScript, keep platform defaults until set.
   */
  @NonNull public final WebView webView;

  /**
   * root and contentLayout are both ConstraintLayout, and the two ProgressBars share a type, so
   * position alone decides which field each view lands in.
   */
  public WebPanelBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button closeButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar firstProgress,
      @NonNull ProgressBar secondProgress,
      @NonNull ImageView statusIcon,
      @NonNull TextView statusText,
      @NonNull View topDivider,
      @NonNull View bottomDivider,
      @NonNull WebView webView) {
    this.root = root;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.webView = webView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
