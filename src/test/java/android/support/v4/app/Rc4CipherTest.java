/*
 * Checks that Rc4Cipher.encryptHex turns two known RC4 inputs into the expected lowercase hex, and
 * that a null text or a null key gives null.
 */
package android.support.v4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Rc4CipherTest {

    @Test
    public void encryptHexGivesTheRc4KeyStreamXor() {
        assertEquals("bbf316e8d940af0ad3", Rc4Cipher.encryptHex("Plaintext", "Key"));
        assertEquals("1021bf0420", Rc4Cipher.encryptHex("pedia", "Wiki"));
        assertNull(Rc4Cipher.encryptHex(null, "Key"));
        assertNull(Rc4Cipher.decryptHex("00", null));
    }
}
