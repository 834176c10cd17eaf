/*
 * Keeps favourite stickers as an insertion-ordered map from sticker id to a metadata map, parsed
 * with Gson from the "favourite_stickers" preference when the store is built and written back only
 * by saveFavourites. As a StickerRepository, it lists the map's keys as the recent ids and looks
 * up metadata by id. The other repository methods build sticker objects from their arguments and
 * fixed flags without reading the map. The single shared instance comes from Holder, so the
 * preference is read on the first getInstance call.
 */
package jj;

import com.google.gson.Gson;

import app.keyboard.core.GsonHolder;

import app.stickers.custom.CustomStickerFile;

import com.ixtebex.settings.SettingsStore;

import kotlin.Lazy;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.sticker.NetworkStickerItem;

import prefs.PreferenceWriter;

import app.stickers.config.StickerConfigNetworkModel;

import app.stickers.ui.StickerRepository;

import app.textsticker.InstantStickerFile;

import app.sticker.whatsapp.WhatsAppSticker;

public final class FavouriteStickerStore implements StickerRepository {

	/**
	 * Kotlin's default lazy runs CacheFactory once, and every later call gets the same store.
	 */
	public static final Lazy cacheLazy = kotlin.LazyKt.lazy(new CacheFactory());
	public final LinkedHashMap<String, Map<String, String>> favourites;

	public FavouriteStickerStore() {
		Gson gson = GsonHolder.gson;
		// When the key is unset, "[]" is parsed instead of a stored value.
		String json = SettingsStore.INSTANCE.prefs.getString("favourite_stickers", "[]");
		// The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
		// string-keyed maps of string maps rather than raw objects.
		Type type = new com.google.gson.reflect.TypeToken<LinkedHashMap<String, Map<String, String>>>() {}.getType();
		favourites = (LinkedHashMap) gson.fromJson(json, type);
	}

	@Override
	public List<String> getRecent() {
		Set<String> ids = favourites.keySet();
		// Copies the keys into a new list in insertion order, so the caller's list does not follow
		// later map changes.
		return CollectionsKt.toList((Iterable) ids);
	}

	@Override
	public CustomStickerFile loadStickerPack(String id) {
		Triple parsed = CustomStickerFile.StickerFileParser.parse(id);
		return new CustomStickerFile(
						id,
						"custom",
						false,
						0L,
						true,
						(Boolean) parsed.getFirst(),
						(String) parsed.getSecond(),
						(String) parsed.getThird()
		);
	}

	@Override
	public WhatsAppSticker openStickerDb(String id) {
		return new WhatsAppSticker(
						id,
						0L,
						0L,
						false,
						true
		);
	}

	@Override
	public InstantStickerFile parseStickerFile(File f) {
		return new InstantStickerFile(
						f,
						false,
						0L,
						true
		);
	}

	@Override
	public NetworkStickerItem createStickerPack(
					StickerRepository sources,
					StickerConfigNetworkModel config,
					String id,
					Map<String, String> metadata
	) {
		return NetworkStickerItem.Factory.create(
						null,
						config,
						id,
						metadata
		);
	}

	@Override
	public Map<String, String> getMetaDataFor(String id) {
		// Returns null for an id that has no entry.
		return favourites.get(id);
	}

	@Override
	public void renameEntry(
					String oldStickerMeta,
					String newMeta
	) {
		//no-op
	}

	/**
	 * Edits to the public favourites map are lost on restart unless this runs afterwards; it
	 * rewrites the whole map under the same key the constructor reads.
	 */
	public final void saveFavourites() {
		SettingsStore settings = SettingsStore.INSTANCE;
		String json = GsonHolder.gson.toJson(favourites, new com.google.gson.reflect.TypeToken<LinkedHashMap<String, Map<String, String>>>() {}.getType());
		PreferenceWriter.putString(settings.prefs, "favourite_stickers", json);
	}

	public static final class Holder {
		public static FavouriteStickerStore getInstance() {
			return (FavouriteStickerStore) cacheLazy.getValue();
		}
	}
}
