package app.sticker.whatsapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Received stickers are remembered (favourites, hidden list, recents) by a key that does not depend
 * on where the phone keeps WhatsApp's folder: package of the WhatsApp variant plus the file name.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppStickerUtilsTest {

  @Test
  public void whatsAppPathsBecomePackageAndFileName() {
    assertEquals("com.whatsapp/STK-1.webp",
        WhatsAppStickerUtils.normalizePath("/storage/emulated/0/WhatsApp/Media/WhatsApp Stickers/STK-1.webp"));
    // Document URIs are decoded first, so an encoded separator does not hide the file name.
    assertEquals("com.whatsapp.w4b/STK-2.webp",
        WhatsAppStickerUtils.normalizePath(
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Stickers%2FSTK-2.webp"));
    // Anything else (custom or network stickers) keeps its path.
    assertEquals("/data/files/custom_stickers/a.webp",
        WhatsAppStickerUtils.normalizePath("/data/files/custom_stickers/a.webp"));
  }
}
