/*
 * Thin static wrapper that schedules an exact alarm by passing every argument unchanged to
 * AlarmManager.setExact.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;

public abstract class AlarmHelper {

    public static void setExactAlarm(AlarmManager alarmManager, int type, long triggerTime, PendingIntent operation) {
        alarmManager.setExact(type, triggerTime, operation);
    }
}
