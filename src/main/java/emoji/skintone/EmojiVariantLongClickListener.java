/*
 * Long-click handler that does nothing and returns false.
 */
package emoji.skintone;

import android.view.View;

public final class EmojiVariantLongClickListener implements View.OnLongClickListener {

  @Override
  public final boolean onLongClick(View view) {
    return false;
  }
}
