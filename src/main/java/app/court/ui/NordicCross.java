package app.court.ui;

/** Nordic cross flag style with a background and a cross colour. */
public final class NordicCross extends CrossFlagStyle {
   public final long background;
   public final long cross;

   public NordicCross(long background, long cross) {
      this.background = background;
      this.cross = cross;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NordicCross)) {
         return false;
      } else {
         NordicCross that = (NordicCross)other;
         long ownBackground = this.background;
         long otherBackground = that.background;
         if (!i0.u_2.c(ownBackground, otherBackground)) {
            return false;
         } else if (!i0.u_2.c(this.cross, ((NordicCross)other).cross)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * The hash is 31 * hash(background) + hash(cross). For example, background 1L and cross 2L give
    * 33. It uses the same two fields equals compares, so keep both in step.
    */
   public int hashCode() {
      int seed = i0.u_2.h;
      int backgroundHash = Long.hashCode(this.background) * 31;
      return Long.hashCode(this.cross) + backgroundHash;
   }

   public String toString() {
      long bg = this.background;
      return "NordicCross(bg=" + i0.u_2.i(bg) + ", cross=" + i0.u_2.i(this.cross) + ")";
   }
}
