/*
 * Value type for a Nordic cross style: two colour longs with field-wise equality, a matching hash,
 * and a toString built from colorText.
 */
package app.court.ui;

/** Nordic cross flag style with a background and a cross colour. */
public final class NordicCross extends CrossFlagStyle {
   public final long field;
   public final long cross;

   public NordicCross(long background, long cross) {
      this.field = background;
      this.cross = cross;
   }

   /**
    * Equals only another NordicCross with the same field and cross; a Saltire or PlusCross holding
    * the same longs is not equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NordicCross)) {
         return false;
      } else {
         NordicCross that = (NordicCross)other;
         long ownBackground = this.field;
         long otherBackground = that.field;
         if (!java.util.Objects.equals(ownBackground, otherBackground)) {
            return false;
         } else if (!java.util.Objects.equals(this.cross, ((NordicCross)other).cross)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Computes 31·hash(field) + hash(cross) in int arithmetic, which may wrap. For example,
      // hashes 1 and 2 give 33.
      int backgroundHash = Long.hashCode(this.field) * 31;
      return Long.hashCode(this.cross) + backgroundHash;
   }

   public String toString() {
      long bg = this.field;
      return "NordicCross(bg=" + colorText(bg) + ", cross=" + colorText(this.cross) + ")";
   }
}
