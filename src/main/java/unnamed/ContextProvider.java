package unnamed;

import android.content.Context;

/**
 * Supplies an Android Context together with a BatteryConfig scope.
 */
public interface ContextProvider {
   Context getContext();

   BatteryConfig getScope();
}
