/*
 * Identifies the device maker from Build.MANUFACTURER and Build.BRAND. Each constant's constructor
 * compares both fields with its listed names by exact, case-sensitive equality and stores the
 * result, so matching is settled once, as the enum loads. findCurrent takes the first matching
 * constant in declaration order and falls back to NEW or UNKNOWN. getCurrentManufacturer caches
 * that answer through a Kotlin lazy value, while detectCurrent repeats the scan on every call.
 */
package app.keyboard.core;

import android.os.Build;

import java.util.Iterator;

public enum Manufacturer {
    VIVO("vivo"),
    SAMSUNG("samsung", "Samsung"),
    XIAOMI("Xiaomi", "xiaomi"),
    OPPO("OPPO"),
    REALME("realme", "Realme"),
    MOTOROLA("motorola", "Motorola", "MOTOROLA"),
    ONE_PLUS("OnePlus"),
    INFINIX("INFINIX MOBILITY LIMITED", "INFINIX", "Infinix"),
    TECNO("TECNO MOBILE LIMITED", "TECNO", "TECNO MOBILE"),
    HONOR("HONOR"),
    ITEL("itel", "ITEL MOBILE LIMITED", "ITEL"),
    HUAWEI("HUAWEI", "Huawei"),
    NOTHING("Nothing"),
    LAVA("LAVA", "Lava", "lava"),
    NOKIA("HMD Global"),
    SYMPHONY("Symphony", "SYMPHONY"),
    WALTON("WALTON", "walton", "Walton", "WALTON DIGI-TECH INDUSTRIES LIMITED", "WALTON DIGI-TECH INDUSTRIES LTD", "Walton Digitech"),
    GOOGLE("Google", "google"),
    ZTE("ZTE", "zte"),
    LENOVO("Lenovo", "LENOVO", "lenovo"),
    AIPLUS("AIPLUS"),
    JIO("Jio", "JIO"),
    NUBIA("nubia"),
    LG("LGE", "LG Electronics"), TCL("TCL"),
    ASUS("asus"),
    MICROMAX("Micromax"),
    SONY("Sony", "SONY"),
    GDL("GDL"),
    RAVOZ("RAVOZ"),
    ACER("Acer", "ACER"),
    BENCO("benco"),
    UMIDIGI("UMIDIGI"),
    VILLAON("VILLAON"),
    BLACKVIEW("Blackview"),
    WIKO("WIKO"),
    HOTWAV("HOTWAV"),
    SHARP("SHARP"),
    COOLPAD("coolpad", "Coolpad"),
    KYOCERA("KYOCERA"),
    DOOGEE("DOOGEE"),
    INDKAL("Indkal"),
    GIONEE("GIONEE", "GiONEE"),
    OUKITEL("OUKITEL"),
    ULEFONE("Ulefone"),
    BLU("BLU"),
    OSCAL("OSCAL"),
    INOI("INOI", "INOI_Limited", "INOI Limited"),
    KXD("KXD"),
    HISENSE("Hisense"),
    GTAB("G-Tab"),
    TECLAST("Teclast"),
    AMAZON("Amazon", "amzn"),
    MEIZU("Meizu", "MEIZU", "meizu"),
    RFL("RFL"),
    PREMIO("Premio"),
    PANASONIC("PANASONIC"),
    HTC("HTC", "htc"),
    OALE("OALE"),
    CUBOT("CUBOT"),
    MODIO("MODIO"),
    ACERPURE("Acerpure"),
    CAT("Cat"),
    WISHTEL("Wishtel", "wishtel", "Wishtel Pvt Ltd", "Wishtel_Pvt_Ltd"),
    MARQ("MarQ"),
    MAXIMUS("Maximus"),
    SPARX("Sparx"),
    YU("YU"),
    LE("LeMobile", "Letv", "LeEco"),
    TENOR("10or"),
    FAIRPHONE("Fairphone"),
    KARBONN("Karbonn"),
    BLACKBERRY("BlackBerry"),
    MOBIISTAR("mobiistar"),
    VSMART("vsmart"),
    GENERAL_MOBILE("General Mobile"),
    IBALL("iBall", "iBall Slide"),
    XOLO("Xolo"),
    MULTILASER("Multilaser"),
    INFOCUS("InFocus"),
    VODAFONE("Vodafone"),
    UNIHERTZ("Unihertz"),
    BENQ("BenQ"), SPICE("Spice"),
    QIKU("360"),
    SMARTISAN("smartisan", "SMARTISAN"),
    /**
     * Matches only when a field is literally "unknown"; findCurrent also returns it when
     * MANUFACTURER is null or blank and nothing matched.
     */
    UNKNOWN("unknown"),
    /**
     * Has no names, so its isCurrent is always false; it is reached only through the fallback in
     * findCurrent.
     */
    NEW;

    private static final kotlin.enums.EnumEntries ENTRIES;

    private static final kotlin.Lazy<Manufacturer> currentManufacturer;

    private final boolean isCurrent;
    public static final CompanionClass Companion;

    static {
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        Companion = new CompanionClass();
        // Kotlin's lazy defaults to synchronized mode, so detectCurrent runs at most once for this
        // cached value, on the first getCurrentManufacturer call.
        currentManufacturer = kotlin.LazyKt.lazy(Manufacturer::detectCurrent);
    }

    Manufacturer(String... names) {
        // Constants are built before the static block runs, so the constructor can rely only on
        // Build fields, not on ENTRIES or currentManufacturer.
        boolean z = false;
        for (String name : names) {
            // Casing variants are listed separately because the comparison is exact; a constant
            // stays false when neither field equals any of its spellings.
            if (kotlin.jvm.internal.Intrinsics.areEqual(Build.MANUFACTURER, name) || kotlin.jvm.internal.Intrinsics.areEqual(Build.BRAND, name)) {
                z = true;
                break;
            }
        }

        this.isCurrent = z;
    }


    private static Manufacturer findCurrent() {
        // Declaration order breaks ties: if MANUFACTURER matches one constant and BRAND another,
        // the one declared earlier wins.
        Iterator iter = getEntries().iterator();
        Object obj;
        while (true) {
            if (!iter.hasNext()) {
                obj = null;
                break;
            }
            obj = iter.next();
            if (((Manufacturer) obj).isCurrent) {
                break;
            }
        }
        final Manufacturer current = (Manufacturer) obj;
        if (current != null) {
            return current;
        }
        // No known maker matched: a reported but unlisted maker counts as NEW
        final String manufacturer = Build.MANUFACTURER;
        // With no match, a null, empty or whitespace-only MANUFACTURER gives UNKNOWN instead.
        if (manufacturer != null && !kotlin.text.StringsKt.isBlank(manufacturer)) {
            return NEW;
        }
        return UNKNOWN;
    }

    /**
     * Rescans on each call but returns the same result each time, because every isCurrent flag was
     * fixed at load.
     */
    public static Manufacturer detectCurrent() {
        return findCurrent();
    }

    public static final Manufacturer getCurrentManufacturer() {
        return CompanionClass.getCurrent();
    }

    public static kotlin.enums.EnumEntries<Manufacturer> getEntries() {
        return ENTRIES;
    }

    public static final class CompanionClass {
        public static Manufacturer getCurrent() {
            return (Manufacturer) Manufacturer.currentManufacturer.getValue();
        }
    }
}
