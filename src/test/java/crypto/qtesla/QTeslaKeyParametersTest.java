/*
 * The QTesla key parameters are checked for the key sizes each category accepts and for keeping
 * their own copy of the key bytes. QTeslaKeyData is checked for equality and hash by the content
 * of its nested arrays.
 */
package crypto.qtesla;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import crypto.qtesla.params.QTeslaKeyData;
import org.junit.Test;

public class QTeslaKeyParametersTest {

    @Test
    public void keysMustHaveTheirCategorysSize() {
        byte[] key = new byte[14880];
        key[0] = 9;
        QTeslaPublicKeyParameters publicKey = new QTeslaPublicKeyParameters(5, key);
        // Changing the caller's array after construction must not reach the stored key, which
        // still starts with 9.
        key[0] = 1;
        assertEquals(9, publicKey.getKey()[0]);
        assertTrue(new QTeslaPrivateKeyParameters(6, new byte[12392]).isPrivate());
        // The same 14880 bytes that category 5 accepted are refused for category 6.
        assertThrows(IllegalArgumentException.class, () -> new QTeslaPublicKeyParameters(6, key));
        assertThrows(IllegalArgumentException.class, () -> new QTeslaPrivateKeyParameters(7, new byte[5224]));
    }

    @Test
    public void keyDataEqualsByContent() {
        QTeslaKeyData a = new QTeslaKeyData((byte) 1, (byte) -1, new short[][][]{{{1}}}, new short[][][]{{{2}}}, new short[][]{{3}}, new short[]{4});
        QTeslaKeyData b = new QTeslaKeyData((byte) 1, (byte) -1, new short[][][]{{{1}}}, new short[][][]{{{2}}}, new short[][]{{3}}, new short[]{4});
        // c differs from a only in the two-dimensional array, so that array must take part in
        // equality.
        QTeslaKeyData c = new QTeslaKeyData((byte) 1, (byte) -1, new short[][][]{{{1}}}, new short[][][]{{{2}}}, new short[][]{{5}}, new short[]{4});
        assertEquals(254, a.getSpan());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertTrue(!a.equals(c));
    }
}
