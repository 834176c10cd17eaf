/*
 * Builds a display label for the device's custom Android skin from the manufacturer and system
 * properties. ROM_RULES maps each known Manufacturer to an ordered list of CustomRom rules. Each
 * rule names a system property, a minimum SDK level and a display name. detectRomName looks up the
 * current manufacturer's list and tries its rules in list order, so earlier rules take priority.
 * Several makers read the same property but get different names, so the manufacturer decides the
 * label.
 */
package app.keyboard.core;

import android.os.Build;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RomDetector {


    /**
     * For the current manufacturer, finds the first rule whose SDK bound is met and whose property
     * is non-blank. It then returns the rule name, a space and the trimmed version.
     * Returns "" when no rule matches.
     */
    public static String detectRomName() {
        // A manufacturer with no entry in ROM_RULES gives null rules below, so the method returns
        // the empty string.
        Manufacturer manufacturer = Manufacturer.Companion.getCurrent();
        List<CustomRom> rules = (List<CustomRom>) ((Map) ROM_RULES).get(manufacturer);
        if (rules != null) {
            for (final CustomRom rule : rules) {
                // A rule whose minSdk is above the device's SDK level is skipped without reading
                // its property. For Xiaomi on SDK 31, the HyperOS rule (32) is skipped and only
                // the MIUI property is read.
                if (Build.VERSION.SDK_INT >= rule.minSdk) {
                    String versionString = DeviceUtils.getSystemProperty(rule.property);
                    // Surrounding whitespace is removed, so a value of " 5.1 " becomes "5.1".
                    String version = versionString != null ? StringsKt.trim(versionString).toString() : null;
                    // A null or blank value falls through to the next rule instead of producing a
                    // name with no version.
                    if (version == null || version.length() == 0) {
                        continue;
                    }
                    // With the Samsung rule on SDK 30 and a trimmed value of 5.1, the result is
                    // "One UI 5.1".
                    return rule.name + " " + version;
                }
            }
        }
        // Also reached when every rule was skipped, either for SDK level or for a blank value.
        return "";
    }


    /**
     * The order inside each list sets priority: for OnePlus, the ColorOS property is tried before
     * the OxygenOS one. Infinix, Tecno and itel read the same property and differ only in the name
     * shown.
     */
    public static final Object ROM_RULES = MapsKt.mapOf(
            new Pair<>(
                    Manufacturer.VIVO,
                    CollectionsKt.listOf(new CustomRom("ro.vivo.os.build.display.id", 0, "OriginOS"))
            ),
            new Pair<>(
                    Manufacturer.SAMSUNG,
                    CollectionsKt.listOf(new CustomRom("ro.build.version.oneui", 28, "One UI"))
            ),
            new Pair<>(
                    Manufacturer.XIAOMI,
                    CollectionsKt.listOf(new CustomRom[]{
                            new CustomRom("ro.mi.os.version.name", 32, "HyperOS"),
                            new CustomRom("ro.miui.ui.version.name", 0, "MIUI")
                    })
            ),
            new Pair<>(
                    Manufacturer.OPPO,
                    CollectionsKt.listOf(new CustomRom[]{
                            new CustomRom("ro.build.version.oplusrom.display", 0, "ColorOS"),
                            new CustomRom("ro.build.version.opporom", 0, "ColorOS")
                    })
            ),
            new Pair<>(
                    Manufacturer.REALME,
                    CollectionsKt.listOf(new CustomRom[]{
                            new CustomRom("ro.build.version.realmeui", 29, "Realme UI"),
                            new CustomRom("ro.build.version.oplusrom.display", 0, "ColorOS")
                    })
            ),
            new Pair<>(
                    Manufacturer.ONE_PLUS,
                    CollectionsKt.listOf(new CustomRom[]{
                            new CustomRom("ro.build.version.oplusrom.display", 0, "ColorOS"),
                            new CustomRom("ro.rom.version", 0, "OxygenOS")
                    })
            ),
            new Pair<>(
                    Manufacturer.INFINIX,
                    CollectionsKt.listOf(new CustomRom("ro.tranos.version", 0, "XOS"))
            ),
            new Pair<>(
                    Manufacturer.TECNO,
                    CollectionsKt.listOf(new CustomRom("ro.tranos.version", 0, "HiOS"))
            ),
            new Pair<>(
                    Manufacturer.HONOR,
                    CollectionsKt.listOf(new CustomRom[]{
                            new CustomRom("msc.config.magic.version", 29, "MagicOS"),
                            new CustomRom("ro.build.version.magic", 29, "MagicOS")
                    })
            ),
            new Pair<>(
                    Manufacturer.ITEL,
                    CollectionsKt.listOf(new CustomRom("ro.tranos.version", 0, "itelOS"))
            ),
            new Pair<>(
                    Manufacturer.HUAWEI,
                    CollectionsKt.listOf(new CustomRom("ro.build.version.emui", 0, "EMUI"))
            ),
            new Pair<>(
                    Manufacturer.NOTHING,
                    CollectionsKt.listOf(new CustomRom("ro.nothing.version.id", 0, "Nothing OS"))
            ),
            new Pair<>(
                    Manufacturer.ZTE,
                    CollectionsKt.listOf(new CustomRom("ro.build.MiFavor_version", 0, "MiFavor"))
            ),
            new Pair<>(
                    Manufacturer.NUBIA,
                    CollectionsKt.listOf(new CustomRom("ro.build.rom.id", 0, "Nubia UI"))
            ),
            new Pair<>(
                    Manufacturer.LE,
                    CollectionsKt.listOf(new CustomRom("ro.letv.release.version", 0, "EUI"))
            ),
            new Pair<>(
                    Manufacturer.QIKU,
                    CollectionsKt.listOf(new CustomRom("ro.build.uiversion", 0, "360 OS"))
            ),
            new Pair<>(
                    Manufacturer.SMARTISAN,
                    CollectionsKt.listOf(new CustomRom("ro.smartisan.version", 0, "Smartisan OS"))
            )
    );

    /**
     * info about a ROM.
     */
    public static final class CustomRom {

        /**
         * System property that DeviceUtils.getSystemProperty reads for this rule.
         */
        public final String property;
        /**
         * Display name placed before the version in the result.
         */
        public final String name;
        /**
         * Lowest Build.VERSION.SDK_INT at which the rule is tried; 0 means any level.
         */
        public final int minSdk;

        /**
         * Arguments arrive as property, minSdk, name, which is not the field order.
         */
        public CustomRom(String property, int minSdk, String name) {
            this.property = property;
            this.name = name;
            this.minSdk = minSdk;
        }

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once. Otherwise the object is equal only to another
            // CustomRom with the same property, name and minSdk.
            if (this != other) {
                if (other instanceof CustomRom) {
                    CustomRom customRom = (CustomRom) other;
                    if (Intrinsics.areEqual(property, customRom.property)
                            && Intrinsics.areEqual(name, customRom.name)
                            && minSdk == customRom.minSdk) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals, so equal rules get equal hashes.
            return (property.hashCode() * 31 + name.hashCode()) * 31 + minSdk;
        }

        @Override
        public String toString() {
            // Produces text such as CustomRom(property=ro.rom.version, name=OxygenOS, minSdk=0).
            StringBuilder sb = new StringBuilder("CustomRom(property=").append(property).append(", name=").append(name).append(", minSdk=");
            return sb.append(minSdk).append(")").toString();
        }
    }
}
