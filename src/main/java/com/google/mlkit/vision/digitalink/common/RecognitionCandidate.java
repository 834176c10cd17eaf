/*
 * Holds one recognition result, its text plus an optional score; native code builds it from UTF-8
 * bytes, and it compares by value.
 */
package com.google.mlkit.vision.digitalink.common;

import com.google.android.apps.common.proguard.UsedByNative;

import j$.util.Objects;

import java.nio.charset.StandardCharsets;

@UsedByNative("digital_ink_recognizer_jni")
public class RecognitionCandidate {
  // Candidate text, decoded from UTF-8.
  public final String a;
  // Optional score; null when not provided.
  public final Float b;

  public RecognitionCandidate() {
    this.a = "";
    this.b = null;
  }

  @UsedByNative("digital_ink_recognizer_jni")
  public RecognitionCandidate(byte[] text) {
    // Malformed UTF-8 bytes become replacement characters instead of throwing.
    this.a = new String(text, StandardCharsets.UTF_8);
    this.b = null;
  }

  @UsedByNative("digital_ink_recognizer_jni")
  public RecognitionCandidate(byte[] text, float score) {
    this.a = new String(text, StandardCharsets.UTF_8);
    this.b = score;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecognitionCandidate)) return false;
    RecognitionCandidate other = (RecognitionCandidate) o;
    // Null-safe on both fields; scores are compared with Float.equals, so two NaN scores match but
    // 0.0 and -0.0 do not.
    return Objects.equals(this.a, other.a) && Objects.equals(this.b, other.b);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(a, b);
  }

  @Override
  public final String toString() {
    // For example "hi": 0.5, or "hi": null when no score was given.
    return '"' + a + '"' + ": " + b;
  }
}
