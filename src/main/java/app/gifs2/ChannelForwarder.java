package app.gifs2;

import app.keyboard.core.MediaCopyCallback;

import coroutines.EventChannel;

import gifload.GifLoadState;

public final class ChannelForwarder<T> implements MediaCopyCallback {
    public final EventChannel channel;
    public ChannelForwarder(EventChannel channel) { this.channel = channel; }

    @Override
    public final void onNext(Object value) {
        // Any value other than a GifLoadState fails here with a ClassCastException.
        GifLoadState state = (GifLoadState) value;
        channel.send(state);
    }
}
