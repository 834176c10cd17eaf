/*
 * Models the outcome of a translation as one of two final subclasses: Success carries the
 * translated text and Error carries a failure message. Both compare and hash by their single
 * field, so two results with equal text or equal message are interchangeable.
 */
package com.ixtebex.translation;

import kotlin.jvm.internal.Intrinsics;

/** Result of a translation operation. */
public abstract class TranslationResult {
  public static final class Success extends TranslationResult {
    public final String text;

    public Success(String text) {
      super();
      this.text = text;
    }

    /**
     * Two successes are equal exactly when their texts are equal, and hashCode uses the same text,
     * so equals and hashCode stay consistent.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Success)) {
        return false;
      }
      Success success = (Success) other;
      if (!Intrinsics.areEqual(text, success.text)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return text.hashCode();
    }

    @Override
    public String toString() {
      return "Success(text=" + text + ")";
    }
  }

  public static final class Error extends TranslationResult {
    public final String message;

    /** The argument is not used; the message is always the default one. */
    public Error(int flags) {
      this.message = "Translation failed";
    }

    /**
     * Every Error holds the same message, so any two Error instances compare equal whatever
     * argument was passed to the constructor.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Error)) {
        return false;
      }
      Error error = (Error) other;
      if (!Intrinsics.areEqual(message, error.message)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return message.hashCode();
    }

    @Override
    public String toString() {
      return "Error(message=" + message + ")";
    }
  }
}
