/*
 * Extends the frecency manager for stickers with a second manager for text stickers, and
 * implements StickerRepository by building sticker pack and file objects from the given paths. The
 * sticker manager keeps 60 entries and shows 41; the text sticker manager keeps and shows 10.
 * clear and removeEntry act on both managers, and the limited recent list mixes the top text
 * stickers into the sticker ranking.
 */
package com.ixtebex.media.recents;

import android.content.Context;

import app.stickers.custom.CustomStickerFile;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import app.sticker.NetworkStickerItem;

import app.stickers.config.StickerConfigNetworkModel;

import app.stickers.ui.StickerRepository;

import app.textsticker.InstantStickerFile;

import app.sticker.whatsapp.WhatsAppSticker;

public final class StickerRecentManager extends RecentManager implements StickerRepository {

  public final RecentManager textStickerManager;

  public StickerRecentManager(Context appContext) {
    super(appContext, "sticker", 41, 60);
    textStickerManager = new RecentManager(appContext.getApplicationContext(), "text_sticker", 10, 10);
  }

  @Override
  public final NetworkStickerItem createStickerPack(
      StickerRepository repository,
      StickerConfigNetworkModel networkModel,
      String localStorePath,
      Map<String, String> stickerUrlMap) {
    return NetworkStickerItem.Factory.create(repository, networkModel, localStorePath, stickerUrlMap);
  }

  @Override
  public final WhatsAppSticker openStickerDb(String dbPath) {
    return new WhatsAppSticker(dbPath, 0L, 0L, true, false);
  }

  @Override
  public final CustomStickerFile loadStickerPack(String packDirPath) {
    // The parser's Triple is read in order as the top-stage flag, the store path and the name.
    Triple pkdData = CustomStickerFile.StickerFileParser.parse(packDirPath);
    boolean isTopStage = (Boolean) pkdData.getFirst();
    String storePath = (String) pkdData.getSecond();
    String name = (String) pkdData.getThird();
    return new CustomStickerFile(packDirPath, "custom", 0L, isTopStage, storePath, name, 16);
  }

  @Override
  public final InstantStickerFile parseStickerFile(File mediaFile) {
    return new InstantStickerFile(mediaFile, true, 0L, false);
  }

  @Override
  public final void clear() {
    super.clear();
    textStickerManager.clear();
  }

  @Override
  public final List<String> getRecentlyUsedLimited() {
    // Take the top sticker keys from text stickers
    ConcurrentHashMap<String, FrecencyEntry> textStickerEntries = textStickerManager.entries;
    // Copies at most the 5 best text sticker entries, then adds all sticker entries, which win on
    // any shared key. The merged map is ranked again and cut to 41, so 3 text stickers and 50
    // stickers give 53 candidates and return the top 41.
    long now = System.currentTimeMillis();
    List<Map.Entry<String, FrecencyEntry>> list = new ArrayList<>(textStickerEntries.entrySet());
    Collections.sort(list, new FrecencyComparator(now));
    final int max = Math.min(list.size(), 5);
    ConcurrentHashMap<String, FrecencyEntry> stickerEntries = new ConcurrentHashMap<>(max);
    for (Map.Entry<String, FrecencyEntry> e : list) {
      stickerEntries.put(e.getKey(), e.getValue());
      if (stickerEntries.size() == max) break;
    }
    stickerEntries.putAll(entries);

    // Add the sticker entries and get the sorted list
    final ArrayList<String> sorted = RecentManager.sortByFrecency(stickerEntries);
    return sorted.subList(0, Math.min(sorted.size(), 41));
  }

  @Override
  public final void removeEntry(String name) {
    super.removeEntry(name);
    // Each manager's removeEntry normalizes the name and persists only if it removed an entry.
    textStickerManager.removeEntry(name);
  }
}
