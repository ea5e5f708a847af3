/*
 * Checked I/O exception saying the named source is encrypted and needs a password.
 */
package crypto.io;

import java.io.IOException;

public class EncryptedContentException extends IOException {
   public EncryptedContentException(String source) {
      super("Cannot read encrypted content from " + source + " without a password.");
   }
}
