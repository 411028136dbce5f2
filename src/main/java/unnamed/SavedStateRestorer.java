/*
 * Action that attaches the screen's saved-state controller, ensures the screen is initialized,
 * then restores from the registryState bundle nested in its saved Bundle, or from null when
 * nothing was saved.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateRestorer extends Action {
   public final AccidentsScreen owner;

   public SavedStateRestorer(AccidentsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      AccidentsScreen owner = this.owner;
      owner.savedStateController.attach();
      ResultUtils.ensureInitialized(owner);
      Bundle savedState = owner.savedState;
      Bundle bundleToRestore = savedState != null ? savedState.getBundle("registryState") : null;
      owner.savedStateController.restore(bundleToRestore);
   }
}
