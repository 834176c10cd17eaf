/*
 * Supplies setup-completion analytics values, flag helpers and a JSON parsing hook. toEventMap
 * records the current time and whether the easy-config foreground key was sent; readJson hands the
 * reader to JsonParser.parse.
 */
package app.core;

import android.util.JsonReader;

import app.evnefen.AnalyticsPrefs;

import app.json.JsonParser;

import app.keyboard.core.ValueProvider;

import app.listeners.Listeners;

import app.payload.Payload;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

public final class SetupStatusProvider implements ValueProvider, Listeners.Listener, JsonParser.Callback {

    /**
     * Bit 0x80 is always set, e.g. combineFlags(1, 2, 0, 4) gives 0x87.
     */
    public static int combineFlags(int first, int second, int third, int fourth) {
        return first | second | third | 0x80 | fourth;
    }

    /**
     * Only the low three bits count: 12 has mode 4 and matches, 11 has mode 3 and matches only
     * when allowThree is true.
     */
    public static boolean matchesMode(int value, boolean allowThree) {
        int mode = value & 7;
        return mode == 4 || (allowThree && mode == 3);
    }

    @Override
    public Object toEventMap() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("setup_completed_ts", new Timestamp(System.currentTimeMillis()));
        List<String> list = AnalyticsPrefs.eccsStepKeys;
        hashMap.put("setup_completed_from_easy_config", AnalyticsPrefs.InstanceHolder.getInstance().isSent("eccs_is_easy_config_in_foreground"));
        return hashMap;
    }

    /**
     * A null argument throws NullPointerException and a non-Payload throws ClassCastException;
     * otherwise nothing happens.
     */
    @Override
    public void accept(Object obj) {
        ((Payload) obj).getClass();
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        return JsonParser.parse(jsonReader);
    }
}
