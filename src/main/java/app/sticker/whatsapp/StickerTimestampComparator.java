/*
 * Comparator adapter that delegates to its StickerTimestampFunction and converts the returned
 * Number to an int.
 */
package app.sticker.whatsapp;

import java.util.Comparator;

public final class StickerTimestampComparator implements Comparator {

  public StickerTimestampComparator(StickerTimestampFunction delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int compare(Object o, Object o1) {
    return ((Number) delegate.invoke(o, o1)).intValue();
  }

  public final StickerTimestampFunction delegate;
}
