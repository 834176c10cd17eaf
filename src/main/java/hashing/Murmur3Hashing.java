/*
 * Creates hashers that fold 16-byte blocks into two 64-bit running values, h1 and h2. D0 returns a
 * new Murmur3Hasher on each call, so hashes never share state, while DEFAULT is a single shared
 * factory. All instances compare equal and share one hash code.
 */
package hashing;

import androidx.datastore.preferences.protobuf.g_2;

import com.google.android.gms.internal.measurement.l0_2;

import java.io.Serializable;
import java.nio.ByteBuffer;

/** Murmur3 128-bit hash function with seed 0. */
public final class Murmur3Hashing extends g_2 implements Serializable {

    public static final Murmur3Hashing DEFAULT = new Murmur3Hashing(0);

    static {
        int seed = Constants.SEED;
    }

    private static final int CHUNK_SIZE = 16;

    private static final long C1 = -8663945395140668459L;
    private static final long C2 = 5545529020109919103L;

    public static final class Murmur3Hasher extends l0_2 {

        /**
         * All three start at zero; length grows by 16 on each call of c.
         */
        public long h1;
        public long h2;
        public int length;

        /**
         * Reads two longs, so the buffer needs at least 16 remaining bytes; their byte order
         * follows the buffer's own order setting.
         */
        @Override
        public final void c(ByteBuffer bb) {
            long k1 = bb.getLong();
            long k2 = bb.getLong();

            h1 ^= Long.rotateLeft(k1 * C1, 31) * C2;

            h1 = Long.rotateLeft(h1, 27);
            h1 += h2;
            h1 = h1 * 5 + 0x52dce729;

            h2 ^= Long.rotateLeft(k2 * C2, 33) * C1;

            h2 = Long.rotateLeft(h2, 31);
            // Adds the h1 just updated above, so h1 must be mixed before h2.
            h2 += h1;
            h2 = h2 * 5 + 0x38495ab5;

            length += CHUNK_SIZE;
        }

        public Murmur3Hasher() {
            h1 = h2 = 0;
            length = 0;
        }
    }

    @Override
    public final l0_2 D0() { return new Murmur3Hasher(); }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Murmur3Hashing;
    }

    @Override
    public final int hashCode() { return Murmur3Hashing.class.hashCode(); }

    @Override
    public final String toString() { return "Hashing.murmur3_128(0)"; }

    public Murmur3Hashing() { super(0); }

    public Murmur3Hashing(int seed) { super(0); }
}
