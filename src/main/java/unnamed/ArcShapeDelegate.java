/*
 * Adds a scaled rounded-corner segment to a path: an arc call, then a straight line.
 */
package unnamed;

public final class ArcShapeDelegate extends CommonUtils4 {
   @Override
   public final void addCubicPoint(Point2 path, float interpolation, float radius) {
      path.arcTo(0.0F, radius * interpolation, 180.0F, 90.0F);
      double sin = Math.sin(Math.toRadians(90.0F));
      double radiusValue = radius;
      double scale = interpolation;
      // sin(90°) is 1 and sin(0°) is 0, so the line ends at (radius * interpolation, 0); for
      // example, radius 8 and interpolation 0.5 give (4, 0).
      path.lineTo((float) (sin * radiusValue * scale), (float) (Math.sin(Math.toRadians(0.0F)) * radiusValue * scale));
   }
}
