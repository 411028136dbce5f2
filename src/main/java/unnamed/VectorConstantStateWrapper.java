/*
 * Wraps a Drawable.ConstantState so that each drawable it creates comes back as a
 * WrappedVectorDrawable holding a VectorDrawable made by the delegate. Theme and configuration
 * queries pass straight through to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantStateWrapper extends Drawable.ConstantState {
   public final Drawable.ConstantState delegate;

   public VectorConstantStateWrapper(Drawable.ConstantState delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean canApplyTheme() {
      return this.delegate.canApplyTheme();
   }

   @Override
   public int getChangingConfigurations() {
      return this.delegate.getChangingConfigurations();
   }

   @Override
   public final Drawable newDrawable() {
      WrappedVectorDrawableBase drawable = new WrappedVectorDrawable();
      // The cast requires the delegate to produce VectorDrawable instances; any other drawable
      // throws ClassCastException here and in the overloads below.
      drawable.vectorDrawable = (VectorDrawable)this.delegate.newDrawable();
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources) {
      WrappedVectorDrawableBase drawable = new WrappedVectorDrawable();
      drawable.vectorDrawable = (VectorDrawable)this.delegate.newDrawable(resources);
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
      WrappedVectorDrawableBase drawable = new WrappedVectorDrawable();
      drawable.vectorDrawable = (VectorDrawable)this.delegate.newDrawable(resources, theme);
      return drawable;
   }
}
