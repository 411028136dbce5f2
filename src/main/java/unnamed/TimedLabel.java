/*
 * Pairs a label with the SystemClock.elapsedRealtime() reading taken at construction. That clock
 * counts milliseconds since boot, including sleep.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedLabel {
    public final String label;
    public final long createdAtElapsed;

     public TimedLabel(TimedContext timer, String str) {
        timer.getClock().getClass();
        this.label = str;
        this.createdAtElapsed = SystemClock.elapsedRealtime();
    }


}
