package listeners2;

import android.view.MenuItem;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import tasks.AdvertisingInfo;
import tasks.DispatchRunnable;

/**
 * The web page's toolbar menu: its item asks for help, which reports the advertising id (the
 * stored one, or the local stand-in while none is fetched) to the listener.
 */
public final class MenuItemHandler implements Function1 {
    public final WeakReference<AdvertisingInfo.AdIdListener> listener;

    public MenuItemHandler(AdvertisingInfo.AdIdListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public final Object invoke(Object item) {
        ((MenuItem) item).getClass();
        new DispatchRunnable(0, listener).run();
        return Boolean.TRUE;
    }
}
