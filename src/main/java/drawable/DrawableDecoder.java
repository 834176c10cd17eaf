/*
 * Passes an already decoded Drawable through: handles accepts every input, and decode wraps a
 * non-null drawable in a SimpleDrawableResource or returns null for a null one.
 */
package drawable;

import android.graphics.drawable.Drawable;

import load.Options;
import load.ResourceDecoder;

import engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {
  @Override
  public final Resource decode(Object obj, int width, int height, Options options) {
    Drawable drawable = (Drawable) obj;
    if (drawable != null) {
      return new SimpleDrawableResource(drawable);
    }
    return null;
  }

  @Override
  public final boolean handles(Object obj, Options options) {
    Drawable drawable = (Drawable) obj;
    return true;
  }
}
