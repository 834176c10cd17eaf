/*
 * Holds an avatar tile's views and sizes its badge title. measureTextSize searches text sizes from
 * the largest tile size downward in 0.5 px steps, and fitTitle applies a two-line fit with an end
 * ellipsis. AutoSizeTextListener chooses between the two.
 */
package app.vellabex.adapter;

import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.TileDispatchFunction;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.Unit;

import app.ui.binding.AnimatedAvatarBinding;

public final class TextTileViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE;

  static {
    VIEW_TYPE = 0;
  }

  @NonNull
  public final AnimatedAvatarBinding binding;
  @NonNull
  public final kotlin.jvm.functions.Function1<AppSuggestionModel, Unit> onTileClick;
  @NonNull
  public final VellaBexView.TileDimens style;
  @NonNull
  public final TextPaint paint;

  public TextTileViewHolder(
      @NonNull AnimatedAvatarBinding binding,
      @NonNull TileDispatchFunction onTileClick,
      @NonNull VellaBexView.TileDimens style) {
    super(binding.root);
    this.binding = binding;
    this.onTileClick = onTileClick;
    this.style = style;
    // A copy of the badge paint, so trial sizes set while measuring never change the visible text.
    final TextPaint paint = new TextPaint(this.binding.badgeText.getPaint());
    paint.setTextSize(style.radiusLarge);
    this.paint = paint;
  }

  /**
   * Returns the first size, counting down from radiusLarge by 0.5, whose single-line width is at
   * most availableWidth × lineCount, or radiusSmall if no larger size fits. Example: with large
   * 20, small 18, width 100 and one line, it tries 20, 19.5, 19 and 18.5, then returns 18 even if
   * 18 does not fit. It leaves the shared paint at the last size tried.
   */
  public float measureTextSize(int availableWidth, String title, int lineCount) {
    float size = style.radiusLarge;
    final float min = style.radiusSmall;
    while (size > min) {
      paint.setTextSize(size);
      if (paint.measureText(title)  <= availableWidth * lineCount) {
        return size;
      }
      size -= 0.5F;
    }
    return min;
  }

  /**
   * Measures against twice the width, treating the title as one run split over two lines; the end
   * ellipsis cuts any text past the second line.
   */
  public static void fitTitle(TextTileViewHolder holder, int width, String title) {
    final AnimatedAvatarBinding card = holder.binding;
    card.badgeText.setMaxLines(2);
    float fontSize = holder.measureTextSize(width, title, 2);
    final TextView textView = card.badgeText;
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    textView.setEllipsize(TextUtils.TruncateAt.END);
  }
}
