// Stand-in for the SWIG JNI class of the app's webp_wrap library; the natives are in
// stubs/webp_wrap/native/webp_wrap.c, which hands on to Debian's libwebp.
package com.google.webp;

public class libwebpJNI {
  public static final native byte[] WebPEncodeRGBA(byte[] rgba, int width, int height, int stride, float quality);
  public static final native int getFrameCount(byte[] contents, int length);
  public static final native byte[] getFrameData(byte[] contents, int length, int[] frameDataSize, int[] usesDefaultSettings, int index);
  public static final native int getFrameBlendingOption(byte[] contents, int length, int index);
  public static final native int getFrameDisposeMethod(byte[] contents, int length, int index);
  public static final native long create_new_frame_buffer(int count);
  public static final native long create_new_frames_sizes_array(int count);
  public static final native long creatNativeIntArray(int count);
  public static final native void set_frame(long frames, int index, byte[] frame, int length);
  public static final native void add_size(long sizes, int index, int size);
  public static final native void addToNativeIntArray(long array, int index, int value);
  public static final native byte[] create_webpAnimation(long frames, long sizes, int[] dataSize, int[] usesDefaultSettings, int count, long durations, long blends, long disposes);
}
