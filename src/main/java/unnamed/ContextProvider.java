package unnamed;

import android.content.Context;

/**
 * Supplies an Android Context together with the core config (TripConfig2) the trip components
 * are built with.
 */
public interface ContextProvider {
   Context getContext();

   TripConfig2 getScope();
}
