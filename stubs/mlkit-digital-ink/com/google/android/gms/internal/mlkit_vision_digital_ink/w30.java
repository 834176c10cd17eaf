// Stands in for ML Kit digital ink's internal w30 (not served): the check of a number against an
// enum's values that its verifiers, such as o00, implement.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

public interface w30 {
  /** Whether value is one of the enum's numbers. */
  boolean a(int value);
}
