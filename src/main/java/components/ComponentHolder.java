/*
 * Holds four dependencies as public final fields that the constructor sets once, so callers read
 * them directly. EventProviderFactory and ProviderAdapter cast their owner to this type and return
 * its extensionProvider and messageProvider fields.
 */
package components;

import core.AppInstance;

import dispatch.TransportSource;

import inject.InstanceProvider;

import remote.RemoteFlag;

import services.TimeSource;

/** A container class that holds various dependencies required by a specific component. */
public final class ComponentHolder {

    public final AppInstance primary;
    public final TimeSource timeSource;

    public final InstanceProvider<RemoteFlag> messageProvider;

    public final InstanceProvider<TransportSource> extensionProvider;

    public ComponentHolder(AppInstance primary, TimeSource timeSource,
                           InstanceProvider<RemoteFlag> messageProvider,
                           InstanceProvider<TransportSource> extensionProvider) {
        this.primary = primary;
        this.timeSource = timeSource;
        this.messageProvider = messageProvider;
        this.extensionProvider = extensionProvider;
    }
}
