package hashing;

/** Constants shared in hashing classes. */
public final class Constants {

    /**
     * SEED is always 0. The clock reading below is discarded.
     */
    public static final int SEED;

    static {
        SEED = 0;
        // Reads the clock once while the class is initialized.
        System.currentTimeMillis();
    }
}
