/*
 * Splits the tile's line budget between its second title and second subtitle, based on how many
 * lines one watched view ended up using. It must run after layout, since a TextView's line count
 * comes from its layout.
 */
package app.vellabex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.binding.AnimatedCardBinding;

/** Resolves the maximum number of lines for the text views in the tile. */
public final class MaxLinesRunnable implements Runnable {

  @NonNull public final View textView;
  @NonNull public final AppTileViewHolder holder;
  public final int collapsedLines;
  public final int expandedLines;

  public MaxLinesRunnable(
      @NonNull View textView, @NonNull AppTileViewHolder holder, int collapsedLines,
      int expandedLines) {
    this.textView = textView;
    this.holder = holder;
    this.collapsedLines = collapsedLines;
    this.expandedLines = expandedLines;
  }

  @Override
  public void run() {
    final AnimatedCardBinding binding = holder.binding;
    // A view that is not a TextView leaves both limits unchanged.
    final TextView textView = this.textView instanceof TextView ? (TextView) this.textView : null;
    if (textView == null) return;
    final int lines = textView.getLineCount();
    final int expandedLines = this.expandedLines;
    final int collapsedLines = this.collapsedLines;
    // Example: with collapsedLines 1 and expandedLines 2, a watched text of 3 lines gives the
    // subtitle 1 line and the title 2; a single-line text gives the subtitle 2 and the title 1.
    if (lines > 1) {
      binding.secondSubtitle.setMaxLines(collapsedLines);
      binding.secondTitle.setMaxLines(expandedLines);
    } else {
      binding.secondSubtitle.setMaxLines(expandedLines);
      binding.secondTitle.setMaxLines(collapsedLines);
    }
  }
}
