package app.clipboard;

import app.keyboard.core.MediaCopyCallback;



import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * {@link BiFunction} wrapper around {@link ClipEntryReplacer}; always returns null.
 */
public final class ReplacerAdapter implements BiFunction<String, MediaCopyCallback, MediaCopyCallback> {

  public final ClipEntryReplacer delegate;

  public ReplacerAdapter(ClipEntryReplacer delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns a composed function that first applies this function and then the given one.
   *
   * @param after the function to apply after this BiFunction is applied
   * @return the composed BiFunction
   */
  public BiFunction andThen(Function after) {
    // Uses the library's shared default andThen, which applies this function first and then after.
    return BiFunction.super.andThen(after);
  }

  @Override
  public final MediaCopyCallback apply(String entryKey, MediaCopyCallback currentValue) {
    // The delegate's result is ignored. This adapter returns null for every entry, whatever the
    // delegate returns.
    this.delegate.invoke(entryKey, currentValue);
    return null;
  }
}
