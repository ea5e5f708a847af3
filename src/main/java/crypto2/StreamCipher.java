/*
 * Declares wrappers that take a byte array: one wraps an output stream for encryption, the other
 * wraps an input stream for decryption.
 */
package crypto2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public interface StreamCipher {
    OutputStream encryptStream(OutputStream outputStream, byte[] data) throws IOException, GeneralSecurityException;

    InputStream decryptStream(InputStream inputStream, byte[] data);
}
