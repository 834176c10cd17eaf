// Stand-in for the SWIG pointer wrapper SWIGTYPE_p_size_t of the app's webp_wrap JNI library (libwebp).
package com.google.webp;

public class SWIGTYPE_p_size_t {
  private final long swigCPtr;

  protected SWIGTYPE_p_size_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_size_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
