/*
 * Round-trips one string through Crypto.encrypto and Crypto.decrypto. The cipher text must not be
 * empty, the same key must restore the text, and a different key must not.
 */
package gameplay.casinomobile.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void encryptedTextDecryptsWithTheSameKeyOnly() {
        String secret = Crypto.encrypto("table 31, limit 1002", "key-1");
        assertNotEquals("", secret);
        assertEquals("table 31, limit 1002", Crypto.decrypto(secret, "key-1"));
        // Any result other than the original passes, including an empty string or an
        // exception-free garbled text.
        assertNotEquals("table 31, limit 1002", Crypto.decrypto(secret, "key-2"));
    }
}
