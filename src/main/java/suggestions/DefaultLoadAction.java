package suggestions;

import app.media.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The sticker suggestions adapter's tap callback while no group is bound: a tap does nothing.
 */
public final class DefaultLoadAction implements Function2<MediaItem, Integer, Unit> {
    public final int kind;

    public DefaultLoadAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(MediaItem item, Integer position) {
        return Unit.INSTANCE;
    }
}
