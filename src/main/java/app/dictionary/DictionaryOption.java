/*
 * Lists the English dictionary options, each with a long value exposed through ValueSupplier, and
 * reads the current choice from SessionCache under the key english_dict_option.
 * getCurrentEnglishDictionaryOption delegates to the companion's loadSavedOption, which passes the
 * entry list to the cache lookup and then checks isSupported on the result.
 */
package app.dictionary;

import appconfig.settings.SessionCache;
import appconfig.settings.ValueSupplier;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

public enum DictionaryOption implements ValueSupplier<Long> {
    PROD(0),
    ;

    public static final DictionaryOptionCompanion Companion = new DictionaryOptionCompanion();
    private static final EnumEntries<DictionaryOption> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returned boxed as a Long by getValue; PROD carries 0.
     */
    private final long value;

    private DictionaryOption(long value) {
        this.value = value;
    }

    @Override
    public Long getValue() {
        return value;
    }

    public String getOptionDescription() {
        return name();
    }

    /**
     * PROD is the only constant, so this returns true for every value; a constant added without
     * its own case would throw NoWhenBranchMatchedException here, and so inside loadSavedOption.
     */
    public final boolean isSupported() {
        switch (this) {
            case PROD:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final DictionaryOption getCurrentEnglishDictionaryOption() {
        return DictionaryOptionCompanion.loadSavedOption();
    }

    public static EnumEntries<DictionaryOption> getEntries() {
        return $ENTRIES;
    }

    public static final class DictionaryOptionCompanion {
        // Falls back to PROD when the saved option is not supported.
        public static DictionaryOption loadSavedOption() {
            // The cached object is cast directly, so the cache must hand back one of the entries
            // for this key.
            DictionaryOption option = (DictionaryOption) SessionCache.getCachedObject("english_dict_option", DictionaryOption.getEntries());
            return option.isSupported() ? option : DictionaryOption.PROD;
        }
    }
}
