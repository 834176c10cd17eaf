// Stand-in for the SWIG module class com.google.webp.libwebp of the app's webp_wrap library
// (Google's libwebp Java binding plus the app's animated-WebP helpers).
package com.google.webp;

public class libwebp {
  public static byte[] WebPEncodeRGBA(byte[] rgba, int width, int height, int stride, float quality) {
    return libwebpJNI.WebPEncodeRGBA(rgba, width, height, stride, quality);
  }

  public static int getFrameCount(byte[] contents, int length) {
    return libwebpJNI.getFrameCount(contents, length);
  }

  public static byte[] getFrameData(byte[] contents, int length, int[] frameDataSize, int[] usesDefaultSettings, int index) {
    return libwebpJNI.getFrameData(contents, length, frameDataSize, usesDefaultSettings, index);
  }

  public static int getFrameBlendingOption(byte[] contents, int length, int index) {
    return libwebpJNI.getFrameBlendingOption(contents, length, index);
  }

  public static int getFrameDisposeMethod(byte[] contents, int length, int index) {
    return libwebpJNI.getFrameDisposeMethod(contents, length, index);
  }

  /**
   * This stub wraps whatever pointer the native call returns, so a zero pointer gives a wrapper
   * rather than null, unlike standard SWIG pointer-returning wrappers, which return null for zero;
   * the two factories below do the same.
   */
  public static SWIGTYPE_p_p_uint8_t create_new_frame_buffer(int count) {
    return new SWIGTYPE_p_p_uint8_t(libwebpJNI.create_new_frame_buffer(count), false);
  }

  public static SWIGTYPE_p_size_t create_new_frames_sizes_array(int count) {
    return new SWIGTYPE_p_size_t(libwebpJNI.create_new_frames_sizes_array(count), false);
  }

  public static SWIGTYPE_p_int creatNativeIntArray(int count) {
    return new SWIGTYPE_p_int(libwebpJNI.creatNativeIntArray(count), false);
  }

  public static void set_frame(SWIGTYPE_p_p_uint8_t frames, int index, byte[] frame, int length) {
    libwebpJNI.set_frame(SWIGTYPE_p_p_uint8_t.getCPtr(frames), index, frame, length);
  }

  public static void add_size(SWIGTYPE_p_size_t sizes, int index, int size) {
    libwebpJNI.add_size(SWIGTYPE_p_size_t.getCPtr(sizes), index, size);
  }

  public static void addToNativeIntArray(SWIGTYPE_p_int array, int index, int value) {
    libwebpJNI.addToNativeIntArray(SWIGTYPE_p_int.getCPtr(array), index, value);
  }

  public static byte[] create_webpAnimation(SWIGTYPE_p_p_uint8_t frames, SWIGTYPE_p_size_t sizes, int[] dataSize, int[] usesDefaultSettings, int count, SWIGTYPE_p_int durations, SWIGTYPE_p_int blends, SWIGTYPE_p_int disposes) {
    return libwebpJNI.create_webpAnimation(SWIGTYPE_p_p_uint8_t.getCPtr(frames), SWIGTYPE_p_size_t.getCPtr(sizes), dataSize, usesDefaultSettings, count, SWIGTYPE_p_int.getCPtr(durations), SWIGTYPE_p_int.getCPtr(blends), SWIGTYPE_p_int.getCPtr(disposes));
  }
}
