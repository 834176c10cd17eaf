/*
 * Generic drawable resource that reports the drawable's runtime class, sizes it at four bytes per
 * intrinsic pixel, and releases nothing on recycle.
 */
package drawable;

import android.graphics.drawable.Drawable;

public final class SimpleDrawableResource extends DrawableResource<Drawable> {
  public SimpleDrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Override
  public final Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public final int getSize() {
    int intrinsicWidth = drawable.getIntrinsicWidth();
    int intrinsicHeight = drawable.getIntrinsicHeight();
    // Drawables without an intrinsic size report -1, so 100 by -1 gives -400 and is clamped to 1,
    // while -1 by -1 gives 4.
    return Math.max(1, intrinsicWidth * intrinsicHeight * 4);
  }

  @Override
  public final void recycle() {}
}
