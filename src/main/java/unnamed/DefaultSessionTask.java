/*
 * Passes its source and owner to ToggleableGroupMember and always allows starting.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class DefaultSessionTask extends ToggleableGroupMember {
   public DefaultSessionTask(ObservableData source, Observer owner) {
      super(source, owner);
   }

   @Override
   public final boolean canStart() {
      return true;
   }
}
