package app.stickers.suggestions;

import app.media.MediaItem;

import functions.PairCallback;

import lists.ListUtils;

import results.UnitValue;

import saveable.SaverScope;

import saving.Saved;

import saving.Savers;

/**
 * Kind 0 ignores both arguments and returns Unit, so it acts as a no-op click handler. Other kinds
 * save the entry value with the default saver and pair it with its key.
 */
public final class StickerPairAction implements PairCallback {
    public final int kind;

    public StickerPairAction(int i) {
        this.kind = i;
    }

    @Override // functions.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MediaItem mediaItem = (MediaItem) obj;
                ((Integer) obj2).intValue();
                return UnitValue.INSTANCE;
            default:
                SaverScope saverScope = (SaverScope) obj;
                Saved.Entry entry = (Saved.Entry) obj2;
                return ListUtils.toList(entry.key, Savers.save(entry.value, Savers.DEFAULT_SAVER, saverScope));
        }
    }
}
