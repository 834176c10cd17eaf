/*
 * Derives two settings from Flavor.CURRENT_FLAVOR: which predictor to use and a numeric layout id.
 */
package language.layout;

import app.keyboard.core.Flavor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class LayoutPredictorUtils {

    /**
     * Only the RUSSIAN flavor gets AOSP. Every other flavor gets NATIVE_LAYOUT_PREDICTOR,
     * including flavors that flavorLayoutId rejects, and NONE is never returned here.
     */
    public static final PredictorType predictorType() {
        if (Flavor.CURRENT_FLAVOR == Flavor.RUSSIAN) {
            return PredictorType.AOSP;
        }
        return PredictorType.NATIVE_LAYOUT_PREDICTOR;
    }

    public static final int flavorLayoutId() {
        Flavor flavor = Flavor.CURRENT_FLAVOR;
        // Several flavors share an id: HINDI, MARATHI, NEPALI and SANSKRIT give 4; URDU and ARABIC
        // give 0; TIGRINYA and AMHARIC give 18. A flavor without a case reaches the default and
        // throws NoWhenBranchMatchedException, so any flavor added to Flavor needs a case here.
        switch (flavor) {
            case RUSSIAN:
                return 3;

            case CHINESE:
                return 19;

            case HINDI:
            case MARATHI:
            case NEPALI:
            case SANSKRIT:
                return 4;

            case BANGLA:
                return 2;

            case PUNJABI:
                return 23;

            case URDU:
            case ARABIC:
                return 0;

            case SINHALA:
                return 14;

            case TAMIL:
                return 15;

            case JAPANESE:
                return 21;

            case GUJARATI:
                return 20;

            case MALAYALAM:
                return 12;

            case KANNADA:
                return 8;

            case TIGRINYA:
            case AMHARIC:
                return 18;

            case TELUGU:
                return 16;

            case ODIA:
                return 22;

            case VIETNAMESE:
                return 24;

            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public enum PredictorType {
        AOSP,
        NATIVE_LAYOUT_PREDICTOR,
        NONE;

        private static final EnumEntries<PredictorType> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<PredictorType> getEntries() {
            return ENTRIES;
        }
    }
}
