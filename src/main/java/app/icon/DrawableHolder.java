/*
 * Carries a drawable as the data type Glide passes between fetcher and decoder.
 */
package app.icon;

import android.graphics.drawable.Drawable;

public final class DrawableHolder {

  public final Drawable drawable;

  public DrawableHolder(final Drawable drawable) {
    this.drawable = drawable;
  }
}
