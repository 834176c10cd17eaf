package com.ixtebex.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** DeshCrypto loads the deshcrypto JNI stand-in (stubs/deshcrypto) and signs with its key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeshCryptoTest {

    @Test
    public void hmacHexIsLowercaseHmacSha256UnderTheNativeKey() throws Exception {
        String signed = DeshCrypto.INSTANCE.hmacHex("user-uuid-42");

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(
                "deshcrypto-stand-in-key-32-bytes".getBytes(StandardCharsets.US_ASCII), "HmacSHA256"));
        StringBuilder expected = new StringBuilder();
        for (byte b : mac.doFinal("user-uuid-42".getBytes(StandardCharsets.UTF_8))) {
            expected.append(String.format("%02x", b & 0xFF));
        }
        assertEquals(expected.toString(), signed);
        assertTrue(signed.matches("[0-9a-f]{64}"));
        assertTrue(DeshCrypto.keyLoaded);
        assertNotEquals(signed, DeshCrypto.INSTANCE.hmacHex("user-uuid-43"));
    }
}
