/*
 * Wraps a possibly null ProxySelector so that proxy lookup never throws and never yields an empty
 * or null list, falling back to a direct connection instead.
 */
package app.network;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class SafeProxySelector extends ProxySelector {
    /**
     * Single-element list shared by every fallback return; kotlin's one-argument listOf is
     * read-only, so callers cannot add to it.
     */
    public static final List<Proxy> NO_PROXY_LIST = kotlin.collections.CollectionsKt.listOf(Proxy.NO_PROXY);
    public final ProxySelector delegate;

    public SafeProxySelector(ProxySelector delegate) {
        this.delegate = delegate;
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        // Exceptions from the delegate's own handler are swallowed, so the caller never sees them.
        try {
            ProxySelector selector = this.delegate;
            if (selector != null) {
                selector.connectFailed(uri, sa, ioe);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (uri == null) {
            return NO_PROXY_LIST;
        }
        List<Proxy> selectedList = null;
        try {
            ProxySelector selector = this.delegate;
            if (selector != null) {
                List<Proxy> proxies = selector.select(uri);
                if (proxies != null) {
                    // An empty list from the delegate is treated like null and falls through to
                    // NO_PROXY_LIST.
                    selectedList = proxies.isEmpty() ? null : proxies;
                    if (selectedList != null) {
                        return selectedList;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return (List<Proxy>) NO_PROXY_LIST;
    }
}
