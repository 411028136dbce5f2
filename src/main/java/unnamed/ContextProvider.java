package unnamed;

import android.content.Context;

/**
 * Supplies an Android Context together with the core config (TripConfig2) the trip components
 * are built with.
 */
public interface ContextProvider {
   Context getContext();

   TripConfig2 getScope();

   /** Where the context comes from: the provider itself (SharedHolder2's service provider reads source.context). */
   default ContextProvider getSource() {
      return this;
   }
}
