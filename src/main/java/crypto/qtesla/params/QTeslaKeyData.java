package crypto.qtesla.params;

import compare.ArrayEquals;
import hashing.ArrayHashes;

/**
 * Value object that groups two 3-D short matrices, one 2-D matrix and a vector with a start index,
 * an end index and their span. The constructor stores the arrays by reference and the getters
 * return those same references. As a result, changing an array after construction changes what
 * equals and hashCode see. equals and hashCode use the same seven fields, so equal objects hash
 * alike.
 */
public class QTeslaKeyData {
   private int startIndex;
   private int endIndex;
   private int span;
   private short[][][] matrixA;
   private short[][][] matrixB;
   private short[][] matrixT;
   private short[] vectorS;

   public QTeslaKeyData(byte startIndex, byte endIndex, short[][][] matrixA, short[][][] matrixB, short[][] matrixT, short[] vectorS) {
      // Masking with 255 reads the byte as unsigned, so a byte of -1 is stored as 255 instead of
      // -1.
      this.startIndex = startIndex & 255;
      this.endIndex = endIndex & 255;
      // span can be negative: start 10 and end 3 give -7.
      this.span = this.endIndex - this.startIndex;
      this.matrixA = matrixA;
      this.matrixB = matrixB;
      this.matrixT = matrixT;
      this.vectorS = vectorS;
   }

   public short[][][] getMatrixA() {
      return this.matrixA;
   }

   public short[][][] getMatrixB() {
      return this.matrixB;
   }

   public short[] getVectorS() {
      return this.vectorS;
   }

   public short[][] getMatrixT() {
      return this.matrixT;
   }

   public int getSpan() {
      return this.span;
   }

   /**
    * Every check must pass before result becomes true; the first mismatch leaves it false. null
    * and other types return false at once.
    */
   public boolean equals(Object obj) {
      boolean notEqual = false;
      boolean result = notEqual;
      if (obj != null) {
         result = notEqual;
         if (obj instanceof QTeslaKeyData) {
            QTeslaKeyData other = (QTeslaKeyData)obj;
            result = notEqual;
            // span is compared too, though it always follows from the two indices.
            if (this.startIndex == other.getStartIndex()) {
               result = notEqual;
               if (this.endIndex == other.getEndIndex()) {
                  result = notEqual;
                  if (this.span == other.getSpan()) {
                     result = notEqual;
                     if (ArrayEquals.equal3d(this.matrixA, other.getMatrixA())) {
                        result = notEqual;
                        if (ArrayEquals.equal3d(this.matrixB, other.getMatrixB())) {
                           result = notEqual;
                           if (ArrayEquals.equal2d(this.matrixT, other.getMatrixT())) {
                              result = notEqual;
                              if (ArrayEquals.equal1d(this.vectorS, other.getVectorS())) {
                                 result = true;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   public int getStartIndex() {
      return this.startIndex;
   }

   public int getEndIndex() {
      return this.endIndex;
   }

   public int hashCode() {
      // Folds the seven field hashes with multiplier 37, letting int overflow wrap; the array
      // contents feed in through ArrayHashes.
      return (((((this.startIndex * 37 + this.endIndex) * 37 + this.span) * 37 + ArrayHashes.hash3d(this.matrixA)) * 37 + ArrayHashes.hash3d(this.matrixB)) * 37 + ArrayHashes.hash2d(this.matrixT)) * 37 + ArrayHashes.hash1d(this.vectorS);
   }
}
