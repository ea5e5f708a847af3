/*
 * Holds a qTESLA private key for a security category. The constructor rejects any key whose length
 * differs from QTeslaSecurityCategory.getPrivateKeySize for that category, and an unknown category
 * throws there. Key bytes pass through ByteArrays.copy on the way in and out.
 */
package crypto.qtesla;

import bytes.ByteArrays;
import keys.KeyParameters;

public final class QTeslaPrivateKeyParameters extends KeyParameters {
   private int securityCategory;
   private byte[] key;

   public QTeslaPrivateKeyParameters(int securityCategory, byte[] key) {
      // Passes true to KeyParameters, whereas the public-key class passes false.
      super(true);
      if (key.length != QTeslaSecurityCategory.getPrivateKeySize(securityCategory)) {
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
