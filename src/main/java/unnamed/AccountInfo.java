package unnamed;

import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;

/**
 * A worker's unique work names (one-time and periodic) and its one-time and periodic requests.
 */
public interface AccountInfo {
   String getName2();

   String getId2();

   OneTimeWorkRequest getPreferences();

   PeriodicWorkRequest getRepository();
}
