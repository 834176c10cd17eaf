/*
 * Media item for one received sticker, identified by its path or URI string. Its sender is a
 * ReceivedStickerSender. release hides the sticker by adding its normalized path to the persisted
 * hidden set.
 */
package app.sticker.whatsapp;

import android.net.Uri;

import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.settings.SettingsStore;

import java.io.File;
import java.util.HashSet;
import java.util.Map;

import prefs.PreferenceWriter;

import stickerblocking.StickerIgnoreList;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.GsonHolder;

import app.stickers.send.StickerSender;
import app.media.MediaItem;

public final class WhatsAppSticker extends MediaItem {
  /**
   * Holds a content URI string on Android Q and later and a plain file path before Q, which
   * matches how getUri reads it.
   */
  public final String filePath;
  public final long addedTime;
  public final long size;
  public final String source;
  public final boolean recent;
  public final boolean temporary;
  public final boolean sendable;

  public WhatsAppSticker(String path, long addedTime, long size, boolean isRecent, boolean temporary) {
    this.filePath = path;
    this.addedTime = addedTime;
    this.size = size;
    // source is the same constant for every sticker, so getTitle returns that constant.
    this.source = "whatsapp";
    this.recent = isRecent;
    this.temporary = temporary;
    // sendable is always true, so isLocal never returns false.
    this.sendable = true;
  }

  @Override
  public final String getTitle() {
    return source;
  }

  @Override
  public final String getArtist() {
    return filePath;
  }

  @Override
  public final long getDuration() {
    return 0;
  }

  @Override
  public final Uri getUri() {
    return DeviceUtils.isAndroidQOrLater()
        ? Uri.parse(filePath)
        : Uri.fromFile(new File(filePath));
  }

  @Override
  public final String getId() {
    return filePath;
  }

  @Override
  public final boolean isRemote() {
    return recent;
  }

  @Override
  public final boolean isCached() {
    return temporary;
  }

  @Override
  public final StickerSender createLoader(MediaSendTask.Params model) {
    return new ReceivedStickerSender(this, model);
  }

  @Override
  public final boolean isLocal() {
    return sendable;
  }

  @Override
  public final void release() {
    StickerIgnoreList hiddenStickers = (StickerIgnoreList) StickerIgnoreList.instance.getValue();
    HashSet<String> hidden = hiddenStickers.paths;
    // Adds the path to the shared set in place, then writes the whole set as JSON under
    // "hidden_stickers", replacing the previous value. A path already present leaves the set
    // unchanged but the set is still rewritten.
    hidden.add(WhatsAppStickerUtils.normalizePath(this.filePath));
    String json = GsonHolder.gson.toJson(hidden, new com.google.gson.reflect.TypeToken<HashSet<String>>() {}.getType());
    PreferenceWriter.putString(SettingsStore.INSTANCE.prefs, "hidden_stickers", json);
  }

  @Override
  public final Map<String, String> getHeaders() {
    return null;
  }
}
