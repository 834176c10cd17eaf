/*
 * Enumerates the states a translation can be in as a closed set of nested subclasses. Idle,
 * Loading, Cancelled and Stopped carry no data and are exposed as shared INSTANCE singletons with
 * private constructors, so callers can compare them by identity. Translated, Error and Retry each
 * carry one value and define equals, hashCode and toString over it, so two states built from equal
 * values are interchangeable.
 */
package com.ixtebex.translation;

import kotlin.jvm.internal.Intrinsics;

/** State of a translation. */
public abstract class TranslationState {
  public static final class Idle extends TranslationState {
    public static final Idle INSTANCE = new Idle();

    /**
     * The private constructor keeps INSTANCE the only Idle. The singleton classes do not override
     * equals, so equality for them is identity.
     */
    private Idle() {}
  }

  public static final class Loading extends TranslationState {
    public static final Loading INSTANCE = new Loading();

    private Loading() {}
  }

  public static final class Translated extends TranslationState {
    public final String translatedText;

    public Translated(String translatedText) {
      super();
      this.translatedText = translatedText;
    }

    /**
     * Equality and hashCode both depend only on translatedText, which keeps them consistent for
     * use in sets or as map keys.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Translated)) {
        return false;
      }
      Translated translated = (Translated) other;
      if (!Intrinsics.areEqual(translatedText, translated.translatedText)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return translatedText.hashCode();
    }

    @Override
    public String toString() {
      return "Translated(translatedText=" + translatedText + ")";
    }
  }

  public static final class Cancelled extends TranslationState {
    public static final Cancelled INSTANCE = new Cancelled();

    private Cancelled() {}
  }

  public static final class Error extends TranslationState {
    public final String errorMessage;

    public Error(String errorMessage) {
      this.errorMessage = errorMessage;
    }

    /**
     * Two Error states are equal when their messages are equal. This Error is a separate class
     * from TranslationResult.Error, so the instanceof check matches only the state class.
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
      if (!Intrinsics.areEqual(errorMessage, error.errorMessage)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return errorMessage.hashCode();
    }

    @Override
    public String toString() {
      return "Error(errorMessage=" + errorMessage + ")";
    }
  }

  public static final class Stopped extends TranslationState {
    public static final Stopped INSTANCE = new Stopped();

    private Stopped() {}
  }

  public static final class Retry extends TranslationState {
    public final int retryCount;

    public Retry(int retryCount) {
      this.retryCount = retryCount;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Retry)) {
        return false;
      }
      Retry retry = (Retry) other;
      return retryCount == retry.retryCount;
    }

    /**
     * The count itself serves as the hash. For example, Retry(2) hashes to 2, which is consistent
     * with equals comparing counts.
     */
    @Override
    public int hashCode() {
      return retryCount;
    }

    @Override
    public String toString() {
      return "Retry(retryCount=" + retryCount + ")";
    }
  }
}
