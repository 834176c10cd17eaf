/*
 * Picks the badge title's text size once, after the first layout gives the view a real width.
 * Titles containing a space, and single words that cannot fit on one line even at the minimum
 * size, are fitted to two ellipsized lines by TextTileViewHolder.fitTitle. Any other single word
 * gets the largest size that fits on one line.
 */
package app.vellabex.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import kotlin.text.StringsKt;

/** Measures text metrics to select the best font size. */
public final class AutoSizeTextListener implements View.OnLayoutChangeListener {

  @NonNull public final TextView textView;
  @NonNull public final TextTileViewHolder holder;

  public AutoSizeTextListener(@NonNull TextView textView, @NonNull TextTileViewHolder holder) {
    this.textView = textView;
    this.holder = holder;
  }

  @Override
  public void onLayoutChange(
      @NonNull View view, int left, int top, int right, int bottom, int previousLeft, int previousTop,
      int previousRight, int previousBottom) {
    // The listener removes itself first, so sizing runs only once even though setting the size
    // triggers another layout.
    view.removeOnLayoutChangeListener(this);
    final TextView textView = this.textView;
    final String title = Objects.toString(textView.getText(), "");
    if (title.length() == 0)  return;
    final char letter = ' ';
    final boolean isMultiWordTitle = StringsKt.contains(title, letter, false);
    // Width inside the padding, which is the space the text actually has.
    final int availableWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
    final TextTileViewHolder holder = this.holder;
    final int lineCount = 1;
    // Example: with sizes from 40 down to 24 and 200 px available, this returns the first size, in
    // 0.5 steps, whose one-line width is at most 200 px.
    final float textSize = holder.measureTextSize(availableWidth, title, lineCount);
    if (isMultiWordTitle) {
      TextTileViewHolder.fitTitle(holder, availableWidth, title);
    } else if (textSize == holder.style.radiusSmall /* radiusSmall is the minimum text size */) {
      // Prevent breaking word when reaching the minimum font size.
      TextTileViewHolder.fitTitle(holder, availableWidth, title);
    } else {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
  }
}
