/*
 * Reports whether a feature capability is enabled, mixing fixed rules with AppConfig flags. The
 * voice capabilities chain: ROMANIZED_VOICE_TYPING follows NATIVE_VOICE_TYPING, which needs
 * ANY_VOICE_TYPING, which is always true. NATIVE_LAYOUT_ALT_1 needs the Bangla flavor,
 * NATIVE_LAYOUT and its own flag.
 */
package app.voice.capabilities;

import app.keyboard.core.Flavor;
import appconfig.settings.AppConfig;
import kotlin.NoWhenBranchMatchedException;
import com.ixtebex.settings.SettingsStore;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class VoiceCapabilities {
    public static final boolean isCapabilityEnabled(Capability capability) {
        capability.getClass();
        switch (capability) {
            case ANY_VOICE_TYPING:
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                return true;
            case NATIVE_VOICE_TYPING:
                // The literal is non-empty, so this always equals ANY_VOICE_TYPING.
                return isCapabilityEnabled(Capability.ANY_VOICE_TYPING) && "mr-IN".length() > 0;
            case ROMANIZED_VOICE_TYPING:
                return isCapabilityEnabled(Capability.NATIVE_VOICE_TYPING);
            case NATIVE_LAYOUT:
                return AppConfig.getBoolean("native_layout_supported");
            case NATIVE_LAYOUT_ALT_1:
                Flavor.Companion.getClass();
                // The flavor is checked first, so on other flavors neither AppConfig flag is read.
                return Flavor.CURRENT_FLAVOR == Flavor.BANGLA && isCapabilityEnabled(Capability.NATIVE_LAYOUT) && AppConfig.getBoolean("enable_native_layout_alt_1");
            default:
                throw new NoWhenBranchMatchedException();

        }
    }

    public enum Capability {
        ANY_VOICE_TYPING,
        NATIVE_VOICE_TYPING,
        ROMANIZED_VOICE_TYPING,
        NATIVE_LAYOUT,
        NATIVE_LAYOUT_ALT_1;

        /**
         * Built once from values(), and getEntries returns this single cached list.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<Capability> getEntries() {
            return $ENTRIES;
        }
    }
}
