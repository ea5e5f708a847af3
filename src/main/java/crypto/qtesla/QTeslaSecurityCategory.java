/*
 * Maps the two accepted qTESLA category numbers, 5 and 6, to an algorithm name and to private and
 * public key byte sizes. Any other number throws IllegalArgumentException in all three methods.
 * The size lookups are package-private and are used by the key-parameter constructors to validate
 * key lengths.
 */
package crypto.qtesla;

public abstract class QTeslaSecurityCategory {
   public static String getAlgorithmName(int securityCategory) {
      if (securityCategory != 5) {
         if (securityCategory != 6) {
            throw new IllegalArgumentException("unknown security category: " + securityCategory);
         }
         return "qTESLA-p-III";
      }
      return "qTESLA-p-I";
   }

   /**
    * Category 5 gives 5224 and category 6 gives 12392, checked in the same nested order as
    * getAlgorithmName.
    */
   static int getPrivateKeySize(int securityCategory) {
      if (securityCategory != 5) {
         if (securityCategory != 6) {
            throw new IllegalArgumentException("unknown security category: " + securityCategory);
         }
         return 12392;
      }
      return 5224;
   }

   static int getPublicKeySize(int securityCategory) {
      if (securityCategory != 5) {
         if (securityCategory != 6) {
            throw new IllegalArgumentException("unknown security category: " + securityCategory);
         }
         return 38432;
      }
      return 14880;
   }
}
