/*
 * Holds localeCache, a public static map from strings to Locale objects that starts empty; the
 * static block builds a set of nine language codes local to that block.
 */
package app.keyboard.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public final class RtlLocales {

    public static final HashMap<String, Locale> localeCache = new HashMap<>();

    static {
        // Languages written right to left
        HashSet<String> rtlLocaleSet = new HashSet<>();
        rtlLocaleSet.add("ar");
        rtlLocaleSet.add("fa");
        rtlLocaleSet.add("iw");
        rtlLocaleSet.add("ku");
        rtlLocaleSet.add("ps");
        rtlLocaleSet.add("sd");
        rtlLocaleSet.add("ug");
        rtlLocaleSet.add("ur");
        rtlLocaleSet.add("yi");
    }

}
