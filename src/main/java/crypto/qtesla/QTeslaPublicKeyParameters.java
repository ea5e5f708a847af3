/*
 * Public-key counterpart of the private-key holder. It checks the key length against
 * getPublicKeySize, so a wrong length or an unknown category throws IllegalArgumentException. Key
 * bytes pass through ByteArrays.copy in the constructor and the getter.
 */
package crypto.qtesla;

import bytes.ByteArrays;
import keys.KeyParameters;

public final class QTeslaPublicKeyParameters extends KeyParameters {
   private int securityCategory;
   private byte[] key;

   public QTeslaPublicKeyParameters(int securityCategory, byte[] key) {
      super(false);
      if (key.length != QTeslaSecurityCategory.getPublicKeySize(securityCategory)) {
         throw new IllegalArgumentException("invalid key size for security category");
      } else {
         this.securityCategory = securityCategory;
         this.key = ByteArrays.copy(key);
      }
   }

   public byte[] getKey() {
      return ByteArrays.copy(this.key);
   }

   public int getSecurityCategory() {
      return this.securityCategory;
   }
}
