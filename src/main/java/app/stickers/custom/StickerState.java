/*
 * Two states for the custom sticker page: Loaded carries the sticker list and compares by its
 * contents, while Idle is a single shared instance without an equals override, so it equals only
 * itself.
 */
package app.stickers.custom;

import app.media.MediaItem;

import java.util.List;

public interface StickerState {
    final class Loaded implements StickerState {
        public final List<MediaItem> stickers;

        @SuppressWarnings("unchecked")
        public Loaded(List<? extends MediaItem> stickers) {
            // The caller's list is kept as is, so later changes to that list show through this
            // state.
            this.stickers = (List<MediaItem>) stickers;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StickerState.Loaded)) {
                return false;
            }
            return stickers.equals(((StickerState.Loaded) o).stickers);
        }

        @Override
        public final int hashCode() {
            return stickers.hashCode();
        }

        @Override
        public final String toString() {
            return "Loaded(stickers=" + stickers + ")";
        }
    }

    final class Idle implements StickerState {
        public static final StickerState.Idle instance = new StickerState.Idle();
    }
}
