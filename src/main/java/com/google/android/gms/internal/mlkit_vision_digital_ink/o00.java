/*
 * Accepts only 0, 1 and 2; field a holds a shared instance.
 */
package com.google.android.gms.internal.mlkit_vision_digital_ink;

public final class o00 implements w30 {

  public static final o00 a = new o00();

  @Override
  public final boolean a(int value) {
    return value == 0 || value == 1 || value == 2;
  }

}
