/*
 * Orders WhatsAppSticker values by their timestamps from the shared map, larger first, returning
 * -1, 0 or 1.
 */
package app.sticker.whatsapp;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class StickerRecencyFunction implements Function2 {
  @Override
  public final Object invoke(Object first, Object second) {
    WhatsAppSticker s1 = (WhatsAppSticker) first;
    WhatsAppSticker s2 = (WhatsAppSticker) second;
    HashMap timestamps = this.timestamps;
    // Both stickers must be keys in timestamps, or unboxing the missing value throws
    // NullPointerException.
    long secondTime = ((Number) timestamps.get(s2)).longValue();
    return Intrinsics.compare(secondTime, ((Number) timestamps.get(s1)).longValue());
  }

  public final HashMap timestamps;

  public StickerRecencyFunction(HashMap timestamps) {
    this.timestamps = timestamps;
  }
}
