/*
 * Base resource holding one drawable. It hands each caller a fresh copy built from the constant
 * state when one exists, and initialize prepares the underlying bitmap of bitmap or GIF drawables
 * for drawing.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.gif.GifDrawable;

import com.google.android.gms.internal.mlkit_vision_digital_ink.i60;

import engine.ErrorReporter;
import engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource, ErrorReporter {
  public final T drawable;

  public DrawableResource(T drawable) {
    i60.d("Argument must not be null", drawable);
    this.drawable = drawable;
  }

  @Override
  public final Object get() {
    // A drawable without a constant state cannot be copied, so the same instance is returned and
    // shared by every caller.
    final Drawable.ConstantState constantState = drawable.getConstantState();
    return constantState == null ? drawable : constantState.newDrawable();
  }

  @Override
  public void initialize() {
    Drawable drawable2 = drawable;
    Bitmap bitmap;
    if (drawable2 instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable2).getBitmap();
    } else if (drawable2 instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable2).state.frameLoader.firstFrame;
    } else {
      // Other drawable types have no bitmap to prepare here.
      return;
    }
    bitmap.prepareToDraw();
  }
}
