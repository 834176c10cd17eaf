/*
 * Compares two WhatsAppSticker values by looked-up timestamp in descending order, so a sticker
 * with a larger value sorts before one with a smaller value.
 */
package app.sticker.whatsapp;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class StickerTimestampFunction implements Function2 {
  @Override
  public final Object invoke(Object first, Object second) {
    WhatsAppSticker s1 = (WhatsAppSticker) first;
    WhatsAppSticker s2 = (WhatsAppSticker) second;
    HashMap timestamps = this.timestamps;
    // A sticker absent from timestamps yields null here and the unboxing throws
    // NullPointerException.
    long secondTime = ((Number) timestamps.get(s2)).longValue();
    return Intrinsics.compare(secondTime, ((Number) timestamps.get(s1)).longValue());
  }

  public final HashMap timestamps;

  public StickerTimestampFunction(HashMap timestamps) {
    this.timestamps = timestamps;
  }
}
