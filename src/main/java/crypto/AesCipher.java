/*
 * Encrypts or decrypts byte arrays with one AES key supplied as Base64 text.
 */
package crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private SecretKey myKey;

    public AesCipher(String key) {

        byte[] decodedKey = Base64.decode(key, Base64.DEFAULT);
        myKey = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");
    }

    public byte[] crypt(byte[] data, int mode) {

        try {
            Cipher cipher = Cipher.getInstance("AES");
            // mode is a Cipher mode constant such as ENCRYPT_MODE; any failure, including a bad
            // key length or bad padding, returns null.
            cipher.init(mode, myKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
