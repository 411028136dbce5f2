/*
 * Collects four corner treatments, four corner sizes and four edge handlers, then assembles them
 * into a ShapeAppearance. The no-argument constructor fills every part with a default, while the
 * int constructor leaves all twelve null.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CornerSize;
public final class ShapeAppearanceBuilder {
   public CornerShape topLeft;
   public CornerShape topRight;
   public CornerShape bottomRight;
   public CornerShape bottomLeft;
   public CornerSize topLeftSize;
   public CornerSize topRightSize;
   public CornerSize bottomRightSize;
   public CornerSize bottomLeftSize;
   public ModeHandler topEdge;
   public ModeHandler rightEdge;
   public ModeHandler bottomEdge;
   public ModeHandler leftEdge;

   /**
    * Defaults are a plain corner treatment, a zero radius and a mode-0 edge handler for every
    * side.
    */
   public ShapeAppearanceBuilder() {
      this.topLeft = new CornerTreatment();
      this.topRight = new CornerTreatment();
      this.bottomRight = new CornerTreatment();
      this.bottomLeft = new CornerTreatment();
      this.topLeftSize = new FixedRadius(0.0F);
      this.topRightSize = new FixedRadius(0.0F);
      this.bottomRightSize = new FixedRadius(0.0F);
      this.bottomLeftSize = new FixedRadius(0.0F);
      this.topEdge = new ModeHandler(0);
      this.rightEdge = new ModeHandler(0);
      this.bottomEdge = new ModeHandler(0);
      this.leftEdge = new ModeHandler(0);
   }

   // Only checks the known corner types; nothing is derived from them.
   public static void ensureCornerSupport(CornerShape corner) {
      if (corner instanceof CornerTreatment) {
         ((CornerTreatment) corner).getClass();
         return;
      }
      if (corner instanceof ArcShapeDelegate) {
         ((ArcShapeDelegate) corner).getClass();
      }
   }

   /**
    * Copies references, so reassigning builder fields afterwards does not change the result, but
    * the corner, size and edge objects are shared with it.
    */
   public final ShapeAppearance build() {
      ShapeAppearance appearance = new ShapeAppearance(0);
      appearance.topLeftCorner = this.topLeft;
      appearance.topRightCorner = this.topRight;
      appearance.bottomRightCorner = this.bottomRight;
      appearance.bottomLeftCorner = this.bottomLeft;
      appearance.topLeftCornerSize = this.topLeftSize;
      appearance.topRightCornerSize = this.topRightSize;
      appearance.bottomRightCornerSize = this.bottomRightSize;
      appearance.bottomLeftCornerSize = this.bottomLeftSize;
      appearance.topEdge = this.topEdge;
      appearance.rightEdge = this.rightEdge;
      appearance.bottomEdge = this.bottomEdge;
      appearance.leftEdge = this.leftEdge;
      return appearance;
   }

   /**
    * Leaves all twelve fields null, so each part must be set before build for a complete
    * appearance.
    */
   public ShapeAppearanceBuilder(int ignored) {}
}
