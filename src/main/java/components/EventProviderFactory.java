/*
 * Supplies the TransportSource provider of an owner held as Object. get casts the owner to
 * ComponentHolder on each call, so an owner of any other type fails there with ClassCastException.
 */
package components;

import app.image.transcode.GifDrawableTranscoder;

import ime.ObjectFactory;

import dispatch.TransportSource;

import inject.InstanceProvider;

public final class EventProviderFactory implements ObjectFactory {

    public final Object owner;

    @Override
    public final Object get() {
        InstanceProvider<TransportSource> extensionProvider = ((ComponentHolder) owner).extensionProvider;
        GifDrawableTranscoder.requireNonNull(extensionProvider);
        return extensionProvider;
    }

    public EventProviderFactory(Object owner) {
        this.owner = owner;
    }
}
