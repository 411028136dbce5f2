/*
 * Composite canvas transform that draws its children in list order, handing each this group's own
 * matrix rather than the one it received.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DrawableGroup extends CanvasTransform {

   public final List children;
   public final Matrix transform2;

   public DrawableGroup(ArrayList arr, Matrix matrix) {
      super();
      this.children = arr;
      this.transform2 = matrix;
   }

   @Override
   public final void draw(Matrix matrix, ShadowDrawer drawer, int elevation,
                          Canvas canvas) {
      Iterator iterator = this.children.iterator();
      while(iterator.hasNext()){
         // Each child must be a CanvasTransform, or the cast throws ClassCastException.
         CanvasTransform canvTransform = (CanvasTransform)iterator.next();
         canvTransform.draw(this.transform2, drawer, elevation, canvas);
      }
   }
}
