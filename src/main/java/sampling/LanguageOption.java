package sampling;

import java.util.concurrent.ThreadLocalRandom;

/**
 * The two sampling checks SamplingFilter makes: a user is in a sample by the stable bucket of its
 * installation id (PercentSampler), a session by chance. Rates are percents (0 to 100).
 */
public final class LanguageOption {
    public static final LanguageOption INSTANCE = new LanguageOption();

    public boolean isPartOfSampling(String seed, String id, double sampling) {
        return PercentSampler.bucket(seed, id) < sampling;
    }

    public static boolean isSessionSampled(double sampling) {
        return ThreadLocalRandom.current().nextDouble() * 100.0 < sampling;
    }
}
