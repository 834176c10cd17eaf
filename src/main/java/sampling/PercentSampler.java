package sampling;

/**
 * Puts an id in a stable bucket of 0 (inclusive) to 100 (exclusive), two decimals wide; the seed
 * lets each rollout cut the population differently.
 */
public final class PercentSampler {

    private PercentSampler() {
    }

    public static double bucket(String seed, String id) {
        String text = (seed == null ? "" : seed) + id;
        return Math.floorMod(text.hashCode(), 10000) / 100.0;
    }
}
