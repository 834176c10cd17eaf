package app.clipboard;

import app.clip.ClipboardModel;
import app.keyboard.core.MediaCopyCallback;

public final class ItemConsumerAdapter implements MediaCopyCallback {
    public final ru.l_2 callback;

    public ItemConsumerAdapter(ru.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // A non-ClipboardModel argument throws here; null reaches the callback unchanged.
        this.callback.b((ClipboardModel) obj);
    }
}
