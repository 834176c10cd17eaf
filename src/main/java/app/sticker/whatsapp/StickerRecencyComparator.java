/*
 * Comparator adapter that calls its StickerRecencyFunction and narrows the returned Number to the
 * int comparison result.
 */
package app.sticker.whatsapp;

import java.util.Comparator;

public final class StickerRecencyComparator implements Comparator {

  public StickerRecencyComparator(StickerRecencyFunction delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int compare(Object o, Object o1) {
    return ((Number) delegate.invoke(o, o1)).intValue();
  }

  public final StickerRecencyFunction delegate;
}
