/*
 * Value type for a plus cross style: two colour longs with field-wise equality, a matching hash,
 * and a toString built from colorText.
 */
package app.court.ui;

/** Plus cross flag style with a background and a cross colour. */
public final class PlusCross extends CrossFlagStyle {
   public final long field;
   public final long cross;

   public PlusCross(long background, long cross) {
      this.field = background;
      this.cross = cross;
   }

   /**
    * Equals only another PlusCross with the same field and cross; a NordicCross with the same
    * longs is not equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlusCross)) {
         return false;
      } else {
         PlusCross that = (PlusCross)other;
         long ownBackground = this.field;
         long otherBackground = that.field;
         if (!java.util.Objects.equals(ownBackground, otherBackground)) {
            return false;
         } else if (!java.util.Objects.equals(this.cross, ((PlusCross)other).cross)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Computes 31·hash(field) + hash(cross) in int arithmetic, which may wrap. For example,
      // hashes 2 and 5 give 67.
      int backgroundHash = Long.hashCode(this.field) * 31;
      return Long.hashCode(this.cross) + backgroundHash;
   }

   public String toString() {
      long bg = this.field;
      return "PlusCross(bg=" + colorText(bg) + ", cross=" + colorText(this.cross) + ")";
   }
}
