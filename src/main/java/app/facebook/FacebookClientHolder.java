package app.facebook;

import com.facebook.appevents.AppEventsLogger;

/**
 * The app events logger the Meta retention ping reuses; null until the first ping creates it.
 */
public final class FacebookClientHolder {

    public static AppEventsLogger client;

    private FacebookClientHolder() {
    }
}
