/*
 * Lists the app's language flavors, each pairing a lowercase code with an Android package name,
 * and keeps one process-wide current flavor in a mutable static field. Class initialization sets
 * that field to the flavor whose code is "marathi", and resetFlavor restores that value later,
 * while setFlavor accepts any value, including null. Lookups by code go through
 * CompanionClass.findFlavor. The membership checks (top 7, top 10, isAnyOf, isDeshFlavor) all read
 * the current field, so they answer for whatever was set last.
 */
package app.keyboard.core;


import java.util.Set;

public enum Flavor {
    MALAYALAM("malayalam", "com.clusterdev.malayalamkeyboard"),
    HINDI("hindi", "com.clusterdev.hindikeyboard"),
    AMHARIC("amharic", "com.amharic.keyboard.for.android"),
    BANGLA("bangla", "com.bangla.keyboard.for.android"),
    CHINESE("chinese", "com.chinese.keyboard.for.android"),
    GUJARATI("gujarati", "com.gujarati.keyboard.for.android"),
    JAPANESE("japanese", "com.japanese.keyboard.for.android"),
    KANNADA("kannada", "com.kannada.keyboard.for.android"),
    MARATHI("marathi", "com.marathi.keyboard.for.android"),
    NEPALI("nepali", "com.nepali.keyboard.for.android"),
    ODIA("odia", "com.odia.keyboard.for.android"),
    PUNJABI("punjabi", "com.punjabi.keyboard.for.android"),
    RUSSIAN("russian", "com.russian.keyboard.for.android"),
    SANSKRIT("sanskrit", "com.sanskrit.keyboard.for.android"),
    SINHALA("sinhala", "com.sinhala.keyboard.for.android"),
    TAMIL("tamil", "com.clusterdev.tamilkeyboard"),
    TELUGU("telugu", "com.telug.keyboard.for.android"),
    TIGRINYA("tigrinya", "com.tigrinya.keyboard.for.android"),
    URDU("urdu", "com.urdu.keyboard.for.android"),
    VIETNAMESE("vietnamese", "com.vietnamese.keyboard.for.android"),
    ARABIC("arabic", "com.arabic.keyboard.for.android");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final CompanionClass Companion = new CompanionClass();

    private final String flavorString;
    private final String packageName;

    /**
     * Starts as null during class initialization; the static block at the end of the class
     * overwrites it, so outside code sees MARATHI until setFlavor or resetFlavor runs.
     */
    public static Flavor CURRENT_FLAVOR = null;

    Flavor(String flavorCode, String packageName) {
        this.flavorString = flavorCode;
        this.packageName = packageName;
    }

    public final String getFlavorString() {
        return flavorString;
    }

    public final String getPackageName() {
        return packageName;
    }

    public static final Flavor getCURRENT_FLAVOR() {
        return CURRENT_FLAVOR;
    }

    public static kotlin.enums.EnumEntries<Flavor> getEntries() {
        return $ENTRIES;
    }

    public static final Set access$getALL_LANGUAGES$cp() {
        return ALL_LANGUAGES;
    }

    /**
     * Restores the build default by code lookup; the exception fires only if no constant has the
     * code "marathi".
     */
    public static final void resetFlavor() {
        Flavor flavor = CompanionClass.findFlavor("marathi");
        if (flavor != null) {
            CURRENT_FLAVOR  = flavor;
        } else {
            throw new IllegalStateException("No flavor set");
        }
    }

    /**
     * There is no validation: passing null makes the top 7 and top 10 checks return false and
     * isDeshFlavor return true.
     */
    public static final void setFlavor(Flavor flavor){

         CURRENT_FLAVOR = flavor;
    }

    /**
     * Returns null rather than throwing when no flavor has the code; matching is exact and
     * case-sensitive, so "Marathi" gives null.
     */
    public static final Flavor getFlavor(String str) {
        Flavor itrFlavor = CompanionClass.findFlavor(str);
        return itrFlavor;
    }

    public static final boolean isTop10Language() {
        return TOP_10_LANGUAGES.contains(CURRENT_FLAVOR);
    }

    public static final boolean isTop7Language() {
        return TOP_7_LANGUAGES.contains(CURRENT_FLAVOR);
    }

    /**
     * True when the current flavor equals any argument; with no arguments it is always false.
     */
    public static final boolean isAnyOf(Flavor... flavors) {
        return kotlin.collections.ArraysKt.contains(flavors, getCURRENT_FLAVOR());
    }
    /**
     * True for every current flavor except MALAYALAM, including null.
     */
    public static final boolean isDeshFlavor() {
        return CURRENT_FLAVOR != MALAYALAM;
    }

    public static final Set<Flavor> TOP_7_LANGUAGES = kotlin.collections.ArraysKt.toSet(new Flavor[]{
            MALAYALAM, BANGLA,  HINDI,KANNADA, MARATHI, TAMIL, TELUGU
    });
    public static final Set<Flavor> TOP_10_LANGUAGES = kotlin.collections.ArraysKt.toSet(new Flavor[]{
            MALAYALAM, BANGLA, HINDI,KANNADA, MARATHI, TAMIL, TELUGU, GUJARATI,
           PUNJABI, ODIA
    });

    /**
     * Built from the entries list, so it holds all 21 constants; it is exposed through
     * access$getALL_LANGUAGES$cp.
     */
    private static final Set<Flavor> ALL_LANGUAGES = kotlin.collections.CollectionsKt.toSet(getEntries());

    // Default flavor of this build
    static {
        // Runs after $ENTRIES is assigned, which findFlavor depends on; if the lookup found
        // nothing, the exception would make the whole class fail to initialize.
        final Flavor flavor = CompanionClass.findFlavor("marathi");
        if (flavor != null) {
            CURRENT_FLAVOR = flavor;
        } else {
            throw new IllegalStateException("No flavor set");
        }
    }

    public static final class CompanionClass {
        /**
         * Scans constants in declaration order and returns the first whose code equals the
         * argument, or null; a null argument matches nothing because every code is non-null.
         */
        public static Flavor findFlavor(String flavorCode) {
            for (Flavor flavor : Flavor.getEntries()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(flavor.getFlavorString(), flavorCode)) {
                    return flavor;
                }
            }
            return null;
        }
    }
}
