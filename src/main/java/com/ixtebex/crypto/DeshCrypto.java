/*
 * Computes the HMAC-SHA256 of a string's UTF-8 bytes, using a key fetched from a native library,
 * and returns the result as lowercase hex.
 */
package com.ixtebex.crypto;

import kotlin.text.Charsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class DeshCrypto {
  public static final DeshCrypto INSTANCE = new DeshCrypto();
  public static volatile byte[] keyBytes;
  public static volatile boolean keyLoaded;

  private native byte[] getKeyBytes();

  // Returns the lowercase hex HMAC-SHA256 of the value, keyed by the native library's key.
  public final String hmacHex(String value) {
    try {
      if (!keyLoaded) {
        System.loadLibrary("deshcrypto");
        keyLoaded = true;
      }
      // The key is fetched only once and kept in the static field; the library is loaded first
      // because getKeyBytes is native.
      if (keyBytes == null) {
        keyBytes = getKeyBytes();
      }
      SecretKeySpec key = new SecretKeySpec(keyBytes, "HmacSHA256");
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(key);
      byte[] data = value.getBytes(Charsets.UTF_8);
      byte[] digest = mac.doFinal(data);
      char[] HEX = "0123456789abcdef".toCharArray();
      // Each byte becomes two hex digits, so a 32-byte digest gives 64 characters; for example,
      // 0xA3 gives "a" from v >>> 4 = 10 and "3" from v & 0x0F.
      char[] out = new char[digest.length * 2];
      for (int i = 0; i < digest.length; i++) {
        int v = digest[i] & 0xFF;
        out[i * 2] = HEX[v >>> 4];
        out[i * 2 + 1] = HEX[v & 0x0F];
      }
      return new String(out);
    } catch (Throwable thrown) {
      // Any failure, including a library that will not load or a null value, reaches the caller
      // as-is, without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
