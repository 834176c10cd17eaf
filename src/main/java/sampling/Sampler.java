package sampling;

import appconfig.settings.AppConfig;

import flags.FeatureFlags;

import java.util.EnumMap;
import java.util.Random;

/**
 * Decides once per process, for each sampled trace, whether this session records it: a session
 * is in the sample with the probability that the trace's sampling rate (percent) gives.
 */
public final class Sampler {
    private static final Random RANDOM = new Random();
    private static final EnumMap<FeatureFlags, Boolean> decisions = new EnumMap<>(FeatureFlags.class);

    private Sampler() {
    }

    public static synchronized boolean isSampled(FeatureFlags flag) {
        Boolean sampled = decisions.get(flag);
        if (sampled == null) {
            sampled = RANDOM.nextDouble() * 100.0 < AppConfig.getDouble(flag.samplingRateKey);
            decisions.put(flag, sampled);
        }
        return sampled;
    }
}
