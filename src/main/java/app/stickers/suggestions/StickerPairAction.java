package app.stickers.suggestions;

import app.media.MediaItem;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import androidx.compose.runtime.saveable.SaverScope;

import saving.Saved;

import saving.Savers;

/**
 * Kind 0 ignores both arguments (a MediaItem and an Integer) and returns Unit, a no-op. Other kinds
 * save the entry value with the default saver and pair it with its key.
 */
public final class StickerPairAction implements Function2 {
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
                return Unit.INSTANCE;
            default:
                SaverScope saverScope = (SaverScope) obj;
                Saved.Entry entry = (Saved.Entry) obj2;
                return CollectionsKt.toList(entry.key, Savers.save(entry.value, Savers.DEFAULT_SAVER, saverScope));
        }
    }
}
