/*
 * Data binding for a layout whose root holds two linear layouts, an action bar and an included
 * child layout. The static tables tell mapBindings how to fill a four-slot array, which the
 * private constructor reads by index and passes to the superclass. dirtyFlags tracks pending work
 * for this binding. toolbar, registered as the contained binding, keeps its own pending state, and
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner all pass on to it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

public final class HomeFragmentBinding extends ActionBarLayoutBinding {

   public static final ViewDataBinding.IncludedLayouts LAYOUT_INCLUDES;

   public static final SparseIntArray VIEW_IDS;

   /**
    * Starts at -1 so every bit counts as dirty; invalidateAll sets it to 4, and a change in the
    * included layout sets bit 1.
    */
   public long dirtyFlags = -1L;

   static {
      // Four slots: 0 and 1 are the linear layouts, 2 is the included layout recorded under slot
      // 1, and 3 is the action bar, found by its id.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
      LAYOUT_INCLUDES = includes;
      ((String[][]) includes.layouts)[1] = new String[]{"base_fragment_home"};
      ((int[][]) includes.indexes)[1] = new int[]{2};
      ((int[][]) includes.layoutIds)[1] = new int[]{R.layout.base_fragment_home};
      VIEW_IDS = new SparseIntArray();
      HomeFragmentBinding.VIEW_IDS.put(R.id.action_bar, 3);
   }

   public HomeFragmentBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 4, LAYOUT_INCLUDES, VIEW_IDS));
   }

   // Bindings are mapped once and shared by the super call and the body
   private HomeFragmentBinding(View view, Object[] bindings) {
      super((Object)null, view, (DefaultActionBar) bindings[3], (BaseFragmentHomeBinding) bindings[2]);
      setContainedBinding(toolbar);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      ((LinearLayout)bindings[1]).setTag((Object)null);
      setRootTag(view);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this){
         dirtyFlags = 0L;
      }
      executeBindingsOn(toolbar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){
         if (dirtyFlags != 0L) {
            return true;
         }
      }
      if (toolbar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this){
         dirtyFlags = 4L;
      }
      toolbar.invalidateAll();
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      // Only local field 0, the included layout, is observed; any other id reports no change.
      if (localFieldId != 0) {
         return false;
      }
      BaseFragmentHomeBinding binding = (BaseFragmentHomeBinding) object;
      if (fieldId == 0) {
         synchronized(this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      toolbar.setLifecycleOwner(owner);
   }
}
