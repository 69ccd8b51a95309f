/*
 * A float point extended with a z coordinate, fixed at construction.
 */
package unnamed;

public final class Point3F extends FloatPoint {
   public final float z;

   public Point3F(float x, float y, float z) {
      super(x, y);
      this.z = z;
   }
}
