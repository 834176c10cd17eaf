package app.net.json;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the app's one Volley request queue, built over the application context on first use.
 */
public final class ServiceLocator {

    public static final Companion Companion = new Companion();

    private static volatile ServiceLocator instance;

    public final RequestQueue requestQueue;

    private ServiceLocator(Context context) {
        // The queue Volley.newRequestQueue builds on every current Android version: a disk cache
        // in the app's cache dir and HttpURLConnection for the network.
        Context appContext = context.getApplicationContext();
        this.requestQueue = new RequestQueue(new DiskBasedCache(new File(appContext.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        this.requestQueue.start();
    }

    public static final class Companion {

        public ServiceLocator getInstance(Context context) {
            ServiceLocator current = instance;
            if (current == null) {
                synchronized (this) {
                    current = instance;
                    if (current == null) {
                        current = new ServiceLocator(context);
                        instance = current;
                    }
                }
            }
            return current;
        }
    }
}
