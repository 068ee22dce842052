/*
 * Checks AesCipher, which takes a Base64 key and returns null instead of throwing when the key or
 * the input cannot be used.
 */
package crypto;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    private static final String KEY = "MDEyMzQ1Njc4OWFiY2RlZg=="; // "0123456789abcdef", 16 bytes

    @Test
    public void encryptsAndDecryptsWithTheSameKey() {
        byte[] plain = "auto-login".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = new AesCipher(KEY).crypt(plain, Cipher.ENCRYPT_MODE);
        // Ten plaintext bytes are padded to one 16-byte block.
        assertEquals(16, sealed.length);
        assertArrayEquals(plain, new AesCipher(KEY).crypt(sealed, Cipher.DECRYPT_MODE));
    }

    @Test
    public void badKeyOrDataGivesNull() {
        // A key that cannot be used gives null instead of an exception.
        assertNull(new AesCipher("AQIDBAU=").crypt(new byte[4], Cipher.ENCRYPT_MODE));
        // Five bytes are not a whole number of blocks, so decryption fails and yields null.
        assertNull(new AesCipher(KEY).crypt(new byte[5], Cipher.DECRYPT_MODE));
    }
}
