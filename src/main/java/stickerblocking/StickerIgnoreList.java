package stickerblocking;

import app.keyboard.core.GsonHolder;

import com.google.gson.reflect.TypeToken;
import com.ixtebex.settings.SettingsStore;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Received stickers that the user removed, as normalized paths. Read once from the
 * "hidden_stickers" preference (a JSON list); WhatsAppSticker.release adds to it and writes it back.
 */
public final class StickerIgnoreList {
  public static final Lazy<StickerIgnoreList> instance = LazyKt.lazy(StickerIgnoreList::new);

  public final HashSet<String> paths;

  public StickerIgnoreList() {
    String json = SettingsStore.INSTANCE.prefs.getString("hidden_stickers", "[]");
    HashSet<String> stored =
        GsonHolder.gson.fromJson(json, new TypeToken<HashSet<String>>() {}.getType());
    paths = stored != null ? stored : new HashSet<>();
  }
}
