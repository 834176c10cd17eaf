package settings;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The options map that a config entry declared without a list of choices passes: the shared
 * empty map.
 */
public final class ConfigMap {

    public static final Map DEFAULT = MapsKt.emptyMap();

    private ConfigMap() {
    }
}
