package app.cache;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import app.appcontext.AppContextHolder;

import java.io.File;

/**
 * Where Lottie keeps animations fetched from the network: a folder in the app's cache dir.
 * Reads the app context from AppContextHolder, so it is used only after that is set.
 */
public final class CacheProvider implements LottieNetworkCacheProvider {

    @Override
    public final File getCacheDir() {
        return new File(AppContextHolder.getAppContext().getCacheDir(), "lottie_network_cache");
    }
}
