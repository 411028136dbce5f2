/*
 * Data binding for an avatar layout. It takes the root FrameLayout and four child views from the
 * bindings array and passes the children to the base binding. Pending work is tracked in one
 * dirty-flag word. The constructor marks the binding dirty and requests a rebind, while
 * executeBindings only clears the flags because no variables are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.targatelematics.targadrive.R;

public final class AvatarBinding extends AvatarViewBinding {
   public long dirtyFlags;
   /**
    * Gives each child view id its slot in the bindings array, from 1 to 4; slot 0 holds the root
    * FrameLayout.
    */
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();

   public AvatarBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 5, null, viewIdIndexes));
   }

   private AvatarBinding(View view, Object[] bindings) {
      super(null, view, (SimpleDraweeView) bindings[4], (ShapeableImageView) bindings[3], (ImageView) bindings[1], (AppCompatTextView) bindings[2]);
      // All bits set marks everything dirty, but invalidateAll below overwrites this with 2.
      this.dirtyFlags = -1L;
      ((FrameLayout) bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this){dirtyFlags = 0;}
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // No observable fields are bound, so a field change never causes a rebind.
      return false;
   }
   static {
      viewIdIndexes.put(R.id.initial_bg_view, 1);
      viewIdIndexes.put(R.id.name_initial_view, 2);
      viewIdIndexes.put(R.id.avatar_local_image, 3);
      viewIdIndexes.put(R.id.avatar_image, 4);
   }
}
