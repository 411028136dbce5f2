/*
 * Lottie layer that draws a shape layer's shapes through one ContentGroup, named "__container" and
 * built from the layer model's shapes. Bounds, drawing and key-path resolution all go to that
 * group. Blur and drop-shadow effects come from this layer when it defines them, otherwise from
 * the parent composition layer.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.parser.DropShadowEffect;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerLayer extends BaseLayer {
   public final ContentGroup containerGroup;
   public final CompositionLayer parentLayer;

   public ContainerLayer(LottieDrawable target, Layer layer, CompositionLayer parentLayer, LottieComposition composition) {
      super(target, layer);
      this.parentLayer = parentLayer;
      ShapeGroup group = new ShapeGroup("__container", layer.shapes, false);
      this.containerGroup = new ContentGroup(target, this, group, composition);
      // Empty lists give the group no preceding or following content to combine with.
      this.containerGroup.setContents(Collections.emptyList(), Collections.emptyList());
   }

   @Override
   public final void getBounds(RectF bounds, Matrix matrix, boolean applyParents) {
      // super.getBounds must run first: it resets bounds and sets boundsMatrix, which the group
      // then uses for its own shapes.
      super.getBounds(bounds, matrix, applyParents);
      Matrix boundsMatrix = this.boundsMatrix;
      this.containerGroup.getBounds(bounds, boundsMatrix, applyParents);
   }

   @Override
   public final void drawLayer(Canvas canvas, Matrix matrix, int alpha) {
      // Only the group draws; the matrix and alpha are passed on unchanged.
      this.containerGroup.draw(canvas, matrix, alpha);
   }

   @Override
   public final TypedHolder getBlurEffect() {
      TypedHolder effect = this.layerModel.blurEffect;
      // The layer's own blur wins; the parent's is used only when this layer's model has none.
      return effect != null?effect:this.parentLayer.layerModel.blurEffect;
   }

   @Override
   public final DropShadowEffect getDropShadowEffect() {
      DropShadowEffect effect = super.getDropShadowEffect();
      // Same fallback order as blur: own shadow first, then the parent layer's.
      return effect != null?effect:this.parentLayer.getDropShadowEffect();
   }

   @Override
   public final void resolveChildKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      this.containerGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
   }
}
