// Stand-in for the SWIG class webp.WebPEncoder of the app's webp_wrap JNI library; it encodes
// through the same native libwebp encoder as com.google.webp.libwebp.
package webp;

import com.google.webp.libwebp;

public class WebPEncoder {
  public static byte[] WebPEncodeRGBA(byte[] rgba, int width, int height, int stride, float quality) {
    return libwebp.WebPEncodeRGBA(rgba, width, height, stride, quality);
  }
}
