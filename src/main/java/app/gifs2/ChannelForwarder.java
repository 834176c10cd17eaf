/*
 * Resumes a waiting coroutine continuation with each GifLoadState passed to accept; a value of any
 * other type fails the cast with ClassCastException.
 */
package app.gifs2;

import app.keyboard.core.MediaCopyCallback;

import kotlinx.coroutines.CancellableContinuation;

import gifload.GifLoadState;

public final class ChannelForwarder<T> implements MediaCopyCallback {
    public final CancellableContinuation channel;
    public ChannelForwarder(CancellableContinuation channel) { this.channel = channel; }

    @Override
    public final void accept(Object value) {
        GifLoadState state = (GifLoadState) value;
        channel.resumeWith(state);
    }
}
