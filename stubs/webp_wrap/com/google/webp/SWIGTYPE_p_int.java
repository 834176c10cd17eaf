// Stand-in for the SWIG pointer wrapper SWIGTYPE_p_int of the app's webp_wrap JNI library (libwebp).
package com.google.webp;

public class SWIGTYPE_p_int {
  private final long swigCPtr;

  protected SWIGTYPE_p_int(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
