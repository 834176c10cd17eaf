package com.ixtebex;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What the media send tests share: a clean FileProvider, a phone that is online, and a wait on the shown keyboard. */
public final class MediaSendSetup {

    private MediaSendSetup() {
    }

    /** FileProvider keeps each authority's roots in a static cache; each test has its own data folder. */
    public static void clearFileProviderRoots() throws Exception {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The active network has internet, as the panels check before they fetch. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /** Lets frames and background work run until done holds, for up to about 5 s of real time. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ImeWindow.frames();
        }
    }
}
