package app.gif;

import pa.DecodeFormat;
import pa.Option;

/** A set of {@link Option Options} that can be used to change the way GIFs are decoded. */
public final class GifOptions {

  /**
   * Determines the format that will be used if possible for decoding this resource. By default,
   * Glide uses {@link DecodeFormat#DEFAULT}.
   */
  public static final Option<DecodeFormat> decodeFormat =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

  /**
   * When true, StreamGifDecoder.handles returns false, so GIF streams are left to other decoders
   * and are not animated.
   */
  public static final Option<Boolean> disableAnimation =
      Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
