/*
 * Reports whether the current user is unlocked, asking the UserManager obtained from the given
 * context.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockChecker {

   public static boolean isUserUnlocked2(Context context) {
      return context.getSystemService(UserManager.class).isUserUnlocked();
   }
}
