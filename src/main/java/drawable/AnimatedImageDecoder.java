/*
 * Decodes animated WebP, and animated AVIF on Android S or later, into drawable resources through
 * the platform ImageDecoder. An AnimatedImageDecoder instance only holds the header parsers and
 * array pool. StreamDecoder and ByteBufferDecoder share such an instance: in handles they use it
 * to sniff the image type, and in decode they turn their input into an ImageDecoder source that
 * goes to the static decodeAnimated. The resulting AnimatedImageResource wraps the drawable for
 * sizing and recycling.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.google.android.gms.internal.mlkit_vision_digital_ink.p20;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import util.ByteBufferUtil;
import util.Hashing;

import load.Options;
import load.ResourceDecoder;

import engine.Resource;

import pool.ArrayPool;

import resource.HeaderDecodedListener;

public final class AnimatedImageDecoder {
  public final ArrayList<ImageHeaderParser> parsers;
  public final ArrayPool arrayPool;

  public AnimatedImageDecoder(ArrayList<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  /**
   * Returns null after logging when the decoded drawable is not an AnimatedImageDrawable, so
   * callers must allow for a null resource.
   */
  public static AnimatedImageResource decodeAnimated(
      ImageDecoder.Source source, int width, int height, Options options) throws IOException {
    
    final Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedImageResource((AnimatedImageDrawable) drawable);
    } else {
      p20.e("Received unexpected drawable type for animated image, failing: ", drawable);
      return null;
    }
  }

  public static final class AnimatedImageResource implements Resource {
    public final AnimatedImageDrawable drawable;

    public AnimatedImageResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public final Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public final Object get() {
      return drawable;
    }

    @Override
    public final int getSize() {
      // Estimates bytes as width times height times the ARGB_8888 per-pixel size, then doubles it;
      // with 4 bytes per pixel, a 100x100 animation reports 100*100*4*2 = 80,000.
      return drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * Hashing.getBytesPerPixel(Bitmap.Config.ARGB_8888)
          * 2;
    }

    @Override
    public final void recycle() {
      // Stops playback and drops any registered animation callbacks, so the drawable no longer
      // advances frames once released.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }

  /**
   * ResourceDecoder that decodes animated webp and avif for {@link java.io.InputStream}s.
   *
   * <p>Different image formats may be handled here based on the ImageHeaderParser passed in.
   */
  public static final class StreamDecoder implements ResourceDecoder {
    public final AnimatedImageDecoder decoder;

    public StreamDecoder(AnimatedImageDecoder provider) {
      this.decoder = provider;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
      InputStream inputStream = (InputStream) obj;
      AnimatedImageDecoder imageDecoder = decoder;
      // Type sniffing uses the shared parsers and borrows buffers from the shared array pool.
      ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(imageDecoder.parsers, inputStream, imageDecoder.arrayPool);
      // Animated AVIF is accepted only from API level S onward; animated WebP is accepted
      // regardless of level.
      return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
          || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
              && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
      // The whole stream is read into a ByteBuffer because the platform source is built from a
      // buffer rather than from the stream.
      ByteBuffer buffer = ByteBufferUtil.fromStream((InputStream) obj);
      return decodeAnimated(ImageDecoder.createSource(buffer), width, height, options);
    }
  }

  /**
   * ResourceDecoder that decodes animated webp and avif for {@link ByteBuffer}s.
   *
   * <p>Different image formats may be handled here based on the ImageHeaderParser passed in.
   */
  public static final class ByteBufferDecoder implements ResourceDecoder {
    public final AnimatedImageDecoder decoder;

    public ByteBufferDecoder(AnimatedImageDecoder provider) {
      this.decoder = provider;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
      ByteBuffer byteBuffer = (ByteBuffer) obj;
      AnimatedImageDecoder imageDecoder = decoder;
      ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(imageDecoder.parsers, byteBuffer);
      return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
          || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
              && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
      ByteBuffer byteBuffer = (ByteBuffer) obj;
      return decodeAnimated(ImageDecoder.createSource(byteBuffer), width, height, options);
    }
  }
}
