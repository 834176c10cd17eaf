/*
 * Lets a Kotlin Function1 serve as a MediaCopyCallback. prepareMedia registers it per pending file
 * path, and accept forwards the prepared clip, or null when skipped.
 */
package app.clipboard;

import app.clip.ClipboardModel;
import app.keyboard.core.MediaCopyCallback;

public final class ItemConsumerAdapter implements MediaCopyCallback {
    public final kotlin.jvm.functions.Function1 callback;

    public ItemConsumerAdapter(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        this.callback.invoke((ClipboardModel) obj);
    }
}
