/*
 * Minimal data binding with no variables: a single dirty-flag word, guarded by the instance lock,
 * records whether a rebind is pending, and executeBindings just clears it. sViewsWithIds registers
 * one view id under index 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.targatelematics.targadrive.R;

public final class ViewBindingImpl extends ViewDataBinding {
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags;

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Nothing is bound, so executing only clears the flags.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Sets the flag before requesting a rebind, so hasPendingBindings reports true until
         // executeBindings runs.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
      // Returns false for every field, so field changes never mark this binding dirty.
      return false;
   }

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.iv_spinner, 1);
   }

   public ViewBindingImpl(Object dataBindingComponent, View root, int bindingCount) {
      super(dataBindingComponent, root, bindingCount);
   }
}
