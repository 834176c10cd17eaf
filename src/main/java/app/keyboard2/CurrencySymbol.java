package app.keyboard2;

import appconfig.settings.AppConfig;
import appconfig.settings.ValueSupplier;

/**
 * Each constant supplies its symbol as the option value. Symbols may span several characters, as
 * "रु." does, so callers should not assume a single char.
 */
public enum CurrencySymbol implements ValueSupplier<String> {
    RUPEE("₹"),
    DOLLAR("$"),
    RUSSIAN_RUBLE("₽"),
    NEPALESE_RUPEE("रु."),
    VIETNAMESE_DONG("₫"),
    SRI_LANKAN_RUPEE("රු"),
    BANGLADESHI_TAKA("৳");

    public static final Companion Companion = new Companion();
    private static final ku.a_2<CurrencySymbol> entries = as.a_2.e(values());

    private final String value;

    public static final class Companion {
    }

    CurrencySymbol(String value) {
        this.value = value;
    }

    // Reads the "default_currency" option, typed as String, from the available symbols.
    public static final CurrencySymbol getDefaultCurrencyToShow() {
        String optionCodeName = "default_currency";
        ku.a_2<CurrencySymbol> options = getEntries();
        return (CurrencySymbol) AppConfig.findOption(optionCodeName, su.y_2.a(String.class), options);
    }

    public static ku.a_2<CurrencySymbol> getEntries() {
        return entries;
    }

    /**
     * The option list shows the bare symbol, so two constants with the same symbol would look
     * identical.
     */
    public String getOptionDescription() {
        return this.getValue().toString();
    }

    @Override
    public String getValue() {
        return this.value;
    }

}
