package image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Malayalam predefined stickers are cut to the sticker shape: the top-left corner is rounded away. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeCropTransformationTest {

  @Test
  public void topLeftCornerIsCutAndTheRestKept() {
    Bitmap red = Bitmap.createBitmap(100, 86, Bitmap.Config.ARGB_8888);
    red.eraseColor(Color.RED);

    Bitmap shaped = new ShapeCropTransformation().transform(new BitmapPoolAdapter(), red, 512, 512);

    // The size is kept, whatever size was asked for.
    assertEquals(100, shaped.getWidth());
    assertEquals(86, shaped.getHeight());
    // Above the half oval's top (86 / 8.6 = 10) nothing is drawn ...
    assertEquals(0, Color.alpha(shaped.getPixel(1, 1)));
    assertEquals(0, Color.alpha(shaped.getPixel(50, 5)));
    // ... while the lower half and the right part keep the source.
    assertEquals(Color.RED, shaped.getPixel(50, 60));
    assertEquals(Color.RED, shaped.getPixel(95, 20));
    assertTrue(new ShapeCropTransformation().equals(new ShapeCropTransformation()));
  }
}
