/*
 * Callback that schedules a suspended continuation to resume after the given delay.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public interface LocationCallback {
    void scheduleResume(long delay, CancellableContinuation continuation);
}
