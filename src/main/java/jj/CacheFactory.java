/*
 * Builds a new FavouriteStickerStore on each call; it serves as the initializer for the store's
 * lazy singleton.
 */
package jj;

public final class CacheFactory implements kotlin.jvm.functions.Function0 {
	@Override
	public final Object invoke() {
		return new FavouriteStickerStore();
	}
}
