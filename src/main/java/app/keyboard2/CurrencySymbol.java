/*
 * Lists the currency symbols the keyboard can offer, each constant carrying its symbol text as its
 * option value. The configured default is resolved through AppConfig.findOption over the full
 * entries list.
 */
package app.keyboard2;

import appconfig.settings.AppConfig;
import appconfig.settings.ValueSupplier;

public enum CurrencySymbol implements ValueSupplier<String> {
    RUPEE("₹"),
    DOLLAR("$"),
    RUSSIAN_RUBLE("₽"),
    NEPALESE_RUPEE("रु."),
    VIETNAMESE_DONG("₫"),
    SRI_LANKAN_RUPEE("රු"),
    BANGLADESHI_TAKA("৳");

    public static final Companion Companion = new Companion();
    private static final kotlin.enums.EnumEntries<CurrencySymbol> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    public static final class Companion {
    }

    CurrencySymbol(String value) {
        this.value = value;
    }

    // Reads the "default_currency" option, typed as String, from the available symbols.
    public static final CurrencySymbol getDefaultCurrencyToShow() {
        String optionCodeName = "default_currency";
        kotlin.enums.EnumEntries<CurrencySymbol> options = getEntries();
        // Every constant is passed as a candidate, and the returned option is cast back to
        // CurrencySymbol.
        return (CurrencySymbol) AppConfig.findOption(optionCodeName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class), options);
    }

    public static kotlin.enums.EnumEntries<CurrencySymbol> getEntries() {
        return entries;
    }

    /**
     * The description is the symbol itself rather than the constant name, so DOLLAR shows "$" and
     * NEPALESE_RUPEE shows the three-character "रु.".
     */
    public String getOptionDescription() {
        return this.getValue().toString();
    }

    @Override
    public String getValue() {
        return this.value;
    }

}
