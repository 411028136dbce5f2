/*
 * Holds a ComponentName for WorkManager's SystemJobService, built from the application context,
 * along with the WorkPolicyHelper passed in as clock.
 */
package unnamed;

import androidx.work.Logger;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");

    public final ComponentName componentName;

    public final WorkPolicyHelper clock;

    public SystemJobInfoConverter(Context context, WorkPolicyHelper clock) {
        this.clock = clock;
        Context appContext = context.getApplicationContext();
        // The component takes its package from the application context and names SystemJobService
        // as the target class.
        componentName = new ComponentName(appContext, SystemJobService.class);
    }
}
