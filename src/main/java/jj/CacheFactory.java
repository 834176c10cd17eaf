package jj;

/**
 * Supplies FavouriteStickerStore.cacheLazy; each call builds a new store from saved settings.
 */
public final class CacheFactory implements ru.a_2 {
	@Override
	public final Object a() {
		return new FavouriteStickerStore();
	}
}
