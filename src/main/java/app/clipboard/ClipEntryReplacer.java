package app.clipboard;

import app.keyboard.core.MediaCopyCallback;

import kotlin.jvm.functions.Function2;

/**
 * Transform for the label map that replaces every value with null.
 * Wrapped by {@link ReplacerAdapter} so it can be passed to {@code Map.replaceAll}.
 */
public final class ClipEntryReplacer implements Function2<String, MediaCopyCallback, MediaCopyCallback> {
  /**
   * Ignores both arguments, so Map.replaceAll with this transform maps every key to null.
   */
  @Override
  public MediaCopyCallback invoke(String entryKey, MediaCopyCallback currentValue) {
    return null;
  }
}
