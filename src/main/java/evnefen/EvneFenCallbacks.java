package evnefen;

import appconfig.settings.ValueSupplier;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Callbacks of the EvneFen (easy config) setup flow.
 */
public final class EvneFenCallbacks {

    private EvneFenCallbacks() {
    }

    /**
     * The setup screen variants that remote config can pick through easy_config_variant; the
     * value is the variant number.
     */
    public enum Variant implements ValueSupplier<Long> {
        V12(12L);

        private static final EnumEntries<Variant> entries = EnumEntriesKt.enumEntries(values());

        private final long value;

        Variant(long value) {
            this.value = value;
        }

        @Override
        public Long getValue() {
            return value;
        }

        public static EnumEntries<Variant> getEntries() {
            return entries;
        }
    }
}
