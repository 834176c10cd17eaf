/*
 * Builds sticker items for the recent entries and converts dp values, packed sp units and packed
 * two-float sizes to pixels for any Density. collectStickers walks the recent paths in order and
 * picks a loader from the path text, and the conversion methods call back into the given Density
 * for toPx and getSpValue.
 */
package app.fonts;

import android.net.Uri;

import app.core.ImeService;
import app.keyboard.core.DeviceUtils;
import app.sticker.NetworkStickerItem;
import app.sticker.whatsapp.WhatsAppSticker;
import app.sticker.whatsapp.WhatsAppStickerUtils;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.ui.StickerRepository;

import kotlin.text.StringsKt;

import com.ixtebex.stickers.common.StickerPanel;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class UnitConverter {
  public static ArrayList collectStickers(
      StickerRepository repository, ImeService imeService, StickerPanel stickerPanel) {
    final List<String> recentFiles = new ArrayList<>(repository.getRecent());
    final ArrayList tempList = new ArrayList<>();

    boolean hasWhatAppSticker = WhatsAppStickerUtils.hasStickerRoot(imeService);
    final String stickerDir = WhatsAppStickerUtils.stickerDirPath(imeService);

    for (String recentFile : recentFiles) {
      if (StringsKt.contains(recentFile, "whatsapp", false)) {
        if (hasWhatAppSticker) {
          String w4bDir = stickerDir + new File(recentFile).getName();
          // Check if sticker directory is for whatsapp or whatsapp business
          if (StringsKt.contains(w4bDir, "Business", false)
              != StringsKt.contains(recentFile, "w4b", false)) {
            continue;
          }
          final WhatsAppSticker whatsAppSticker = repository.openStickerDb(w4bDir);
          // On Android Q or later an existing document is added at once; otherwise the plain File
          // check below still runs.
          if (DeviceUtils.isAndroidQOrLater()
              && DocumentFile.fromSingleUri(imeService, Uri.parse(w4bDir)).exists()) {
            tempList.add(whatsAppSticker);
            continue;
          }
          if (new File(w4bDir).exists()) {
            tempList.add(whatsAppSticker);
          }
        }
      } else if (StringsKt.contains(recentFile, "files/custom_stickers", false)
          && new File(recentFile).exists()) {
        tempList.add(repository.loadStickerPack(recentFile));
      } else if (StringsKt.contains(recentFile, "files/text_stickers", false)
          && new File(recentFile).exists()) {
        tempList.add(repository.parseStickerFile(new File(recentFile)));
      } else {
        // Any other entry is treated as a network pack, added only when the panel has a category
        // source and the repository returns a pack.
        final StickerConfigNetworkModel source = stickerPanel.categorySource;

        if (source != null) {
          NetworkStickerItem stickerSource =
                  repository.createStickerPack(
                      repository, source, recentFile, repository.getMetaDataFor(recentFile));
          if (stickerSource != null) {
            tempList.add(stickerSource);
          }
        }
      }
    }
    return tempList;
  }

  public static int toRoundedPx(float dp, Density density) {
    float px = density.toPx(dp);
    // Infinite results clamp to Integer.MAX_VALUE; otherwise rounding is to nearest, e.g. 1.5 dp
    // at density 2.625 is 3.9375 and gives 4.
    if (Float.isInfinite(px)) {
      return Integer.MAX_VALUE;
    }
    return Math.round(px);
  }

  public static float toPxFromSpValue(long sp, Density density) {
    // Bits 32 to 39 hold the unit type and must equal the Sp tag, or the call fails before any
    // conversion.
    if ((sp & 0xFF00000000L) != 4294967296L) {
      throw new IllegalStateException("Only Sp can convert to Px");
    }
    return density.toPx(density.getSpValue(sp));
  }

  public static long toPxOffset(long size, Density density) {
    // The unspecified size is passed through unchanged.
    if (size != 9205357640488583168L) {
      // Width sits in the high 32 bits and height in the low 32; e.g. 10 by 20 at density 2
      // repacks as 20 by 40, and masking the low half keeps a negative height's sign bits out of
      // the width.
      float width = density.toPx(Float.intBitsToFloat((int) (size >> 32)));
      float height = density.toPx(Float.intBitsToFloat((int) (size & 0xffffffffL)));
      return (long) Float.floatToRawIntBits(width) << 32
          | Float.floatToRawIntBits(height) & 0xffffffffL;
    }
    return 9205357640488583168L;
  }
}
