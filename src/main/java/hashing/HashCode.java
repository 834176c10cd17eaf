/*
 * Represents a hash value as a byte array, with BytesHashCode as the implementation shown. equals,
 * hashCode and toString are final here and work only through the abstract accessors, so a subclass
 * supplies just the byte views and the length. Multi-byte numbers are read little-endian, with
 * byte 0 as the lowest.
 */
package hashing;

import app.room.util.RoomUtils;

import java.io.Serializable;

/** A hash code backed by bytes, printed as lowercase hex. */
public abstract class HashCode {

    /**
     * Indexed by a 4-bit nibble value from 0 to 15 to give one hex character.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static final class BytesHashCode extends HashCode implements Serializable {
        
        /**
         * Kept as passed, without a copy, so later changes by the caller show in every method.
         */
        public final byte[] bytes;

        /**
         * Returns a copy so callers cannot alter this hash; getBytes returns the stored array
         * itself.
         */
        @Override
        public final byte[] asBytes() { return bytes.clone(); }

        @Override
        public final int asInt() {
            boolean b = bytes.length >= 4;
            RoomUtils.checkArgumentWithInt(
                    "HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", bytes.length, b);
            // Example: bytes 01 02 03 04 give 0x04030201.
            return bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        }

        @Override
        public final long asLong() {
            byte[] bytes2 = bytes;
            int length = bytes2.length;
            boolean b = length >= 8;
            RoomUtils.checkArgumentWithInt(
                    "HashCode#asLong() requires >= 8 bytes (it only has %s bytes).", bytes2.length, b);
            long result = bytes2[0] & 255;
            for (int i = 1; i < Math.min(bytes2.length, 8); i++) {
                // The long mask 255L makes the shift 64-bit; with an int, shifts of 32 or more
                // would wrap modulo 32.
                result |= (bytes2[i] & 255L) << (i * 8);
            }
            return result;
        }

        @Override
        public final int bitLength() { return bytes.length * 8; }

        @Override
        public final boolean bytesEqual(HashCode that) {
            byte[] bytes1 = bytes;
            if (bytes1.length != that.getBytes().length) {
                return false;
            }
            boolean areEqual = true;
            // Visits every byte even after a mismatch, so the time taken depends only on the
            // length.
            for (int i = 0; i < bytes1.length; i++) {
                areEqual &= bytes1[i] == that.getBytes()[i];
            }
            return areEqual;
        }

        public BytesHashCode(byte[] bytes) {
            // Dereferences the array so that a null argument throws NullPointerException here.
            bytes.getClass();
            this.bytes = bytes;
        }
        
        @Override
        public final byte[] getBytes() { return bytes; }


    }

    public abstract byte[] asBytes();
    
    public abstract int asInt();
    
    public abstract long asLong();

    public abstract int bitLength();

    public abstract boolean bytesEqual(HashCode that);

    @Override
    public final boolean equals(Object o) {
        if (o instanceof HashCode) {
            HashCode that = (HashCode) o;
            return bitLength() == that.bitLength() && bytesEqual(that);
        }
        return false;
    }

    public abstract byte[] getBytes();

    @Override
    public final int hashCode() {
        // Hashes of 32 bits or more use their first four bytes; shorter ones are packed the same
        // way, so bytes AB CD give 0xCDAB.
        if (bitLength() >= 32) {
            return asInt();
        }
        byte[] bytes = getBytes();
        int val = bytes[0] & 0xFF;
        for (int i = 1; i < bytes.length; i++) {
            val |= (bytes[i] & 0xFF) << (i * 8);
        }
        return val;
    }

    @Override
    public final String toString() {
        byte[] bytes = getBytes();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops the sign-extension bits of negative bytes, so byte -1
            // prints as "ff" and 0x0a prints as "0a".
            sb.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
        }
        return sb.toString();
    }
}
