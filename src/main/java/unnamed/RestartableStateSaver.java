/*
 * A SavedStateProvider with two modes, selected by kind, in which target holds a different type.
 * With kind 1, built from a registry, it registers under "androidx.savedstate.Restarter" and saves
 * its LinkedHashSet as the "classes_to_restore" string list. With kind 0 it wraps a StateHolder,
 * calls getState, and returns an empty bundle.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class RestartableStateSaver implements SavedStateRegistry.SavedStateProvider {
   public final int kind;
   public final Object target;

   public RestartableStateSaver(SavedStateRegistry flashState) {
      this.kind = 1;
      Intrinsics.checkNotNull(flashState, "registry");
      this.target = new LinkedHashSet<>();
      // Both fields are assigned before registration, so saveState sees them if the registry calls
      // it.
      flashState.registerSavedStateProvider("androidx.savedstate.Restarter", this);
   }

   @Override
   public final Bundle saveState() {
      int i = this.kind;
      Object obj = this.target;
      switch(i) {
      case 0:
         Bundle bundle1 = new Bundle();
         ((StateHolder)obj).getState().getClass();
         return bundle1;
      default:
         Bundle bundle = new Bundle();
         // The set is copied into an ArrayList, which keeps its insertion order and its
         // no-duplicates guarantee.
         bundle.putStringArrayList("classes_to_restore", new ArrayList<>((LinkedHashSet)obj));
         return bundle;
      }
   }

   public RestartableStateSaver(StateHolder holder) {
      this.kind = 0;
      this.target = holder;
   }
}
