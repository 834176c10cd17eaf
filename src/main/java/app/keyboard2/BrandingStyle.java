/*
 * Defines four keyboard branding styles, each pairing a numeric option value with three display
 * switches, and picks the active one. current() asks the companion on every call. Flavors outside
 * BRANDING_STYLE_EXP_FLAVORS get PROD. The others read the session cache under
 * "keyboard_branding_style", matched against entries. getValue and getOptionDescription give the
 * settings code the number and the constant name through ValueSupplier.
 */
package app.keyboard2;

import app.keyboard.core.Flavor;

import appconfig.settings.ValueSupplier;

import java.util.Set;

public enum BrandingStyle implements ValueSupplier<Long> {
    /**
     * Arguments follow constructor order: value, spacebar wordmark, brandmark language key, then
     * menu icon. So WORDMARK_BRANDMARK_MENU_ICON sets the wordmark and menu icon but not the
     * language key, and PROD turns all three off.
     */
    PROD(0L, false, false, false),
    WORDMARK(1L, true, false, false),
    WORDMARK_BRANDMARK_KEY(2L, true, true, false),
    WORDMARK_BRANDMARK_MENU_ICON(3L, true, false, true);

    public static final Companion Companion = new Companion();
    public static final Set<Flavor> BRANDING_STYLE_EXP_FLAVORS = kotlin.collections.ArraysKt.toSet(new Flavor[]{Flavor.BANGLA, Flavor.HINDI, Flavor.KANNADA, Flavor.MARATHI, Flavor.TAMIL, Flavor.TELUGU});
    private static final kotlin.enums.EnumEntries<BrandingStyle> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final boolean brandmarkLanguageKey;
    private final boolean brandmarkMenuIcon;
    private final boolean spacebarWordmark;

    private final long value;

    public static final class Companion {
        // Only flavors taking part in the branding experiment read the configured style.
        public static BrandingStyle loadConfiguredStyle() {
            if(!BrandingStyle.BRANDING_STYLE_EXP_FLAVORS.contains(Flavor.CURRENT_FLAVOR)) {
                return PROD;
            } else {
                return (BrandingStyle) appconfig.settings.SessionCache.getCachedObject("keyboard_branding_style", entries);
            }
        }
    }

    BrandingStyle(long value, boolean spacebarWordmark, boolean brandmarkLanguageKey, boolean brandmarkMenuIcon) {
        this.value = value;
        this.spacebarWordmark = spacebarWordmark;
        this.brandmarkLanguageKey = brandmarkLanguageKey;
        this.brandmarkMenuIcon = brandmarkMenuIcon;
    }

    /**
     * Nothing is kept between calls, so each call repeats the flavor check and, for experiment
     * flavors, the cache lookup.
     */
    public static final BrandingStyle current() {
        return Companion.loadConfiguredStyle();
    }

    public static kotlin.enums.EnumEntries<BrandingStyle> getEntries() {
        return entries;
    }

    public final boolean getBrandmarkLanguageKey() {
        return this.brandmarkLanguageKey;
    }

    public final boolean getBrandmarkMenuIcon() {
        return this.brandmarkMenuIcon;
    }

    public String getOptionDescription() {
        return name();
    }

    public final boolean getSpacebarWordmark() {
        return this.spacebarWordmark;
    }

    @Override
    public Long getValue() {
        return Long.valueOf(this.value);
    }

}
