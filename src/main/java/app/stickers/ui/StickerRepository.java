/*
 * Declares sticker storage operations: renaming entries, reading per-key metadata maps, building
 * network packs, opening sticker databases, loading custom packs, parsing instant sticker files
 * and listing recent entries.
 */
package app.stickers.ui;

import app.sticker.NetworkStickerItem;
import app.sticker.whatsapp.WhatsAppSticker;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.custom.CustomStickerFile;
import app.textsticker.InstantStickerFile;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface StickerRepository {

    void renameEntry(String str, String str2);

    Map<String, String> getMetaDataFor(String str);

    /**
     * Takes a repository as an argument, alongside the config model and the metadata map.
     */
    NetworkStickerItem createStickerPack(StickerRepository stickerRepository, StickerConfigNetworkModel stickerConfigNetworkModel, String str, Map<String, String> map);

    WhatsAppSticker openStickerDb(String str);

    CustomStickerFile loadStickerPack(String str);

    InstantStickerFile parseStickerFile(File file);

    List<String> getRecent();
}
