/*
 * Completes a future with the first camera capture result that passes an optional filter. It
 * completes with null instead once sensor timestamps have moved more than timeoutNs past the first
 * timestamp seen. matches is called once per result, and a true return means the future is done.
 * completer starts as null and must be assigned before the first call to matches.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.Logger;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultWaiter implements CaptureResultMatcher {
    /**
     * Zero turns the timeout off, and the wait then ends only when the filter accepts a result.
     */
    public final long timeoutNs;

    public final MultiTaskHandler2 filter;
    public volatile Long firstTimestamp = null;

    public final ListenableFuture deferredResult = ActionBar2.toDeferred(new DelegatingAdapter(8, this));
    public Completer completer;

    public CaptureResultWaiter(long timeoutNs,
                               MultiTaskHandler2 matcher) {
        this.timeoutNs = timeoutNs;
        this.filter = matcher;
    }

    @Override
    public final boolean matches(TotalCaptureResult captureResult) {

        final Long timestamp = captureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        if (timestamp != null) {
            // The first non-null timestamp becomes the baseline. Results without a timestamp never
            // start or advance the timeout.
            if (firstTimestamp == null) {
                firstTimestamp = timestamp;
            }
        }
        final Long first = firstTimestamp;
        // Example: timeout 5,000,000 ns, first 1,000,000,000 and current 1,006,000,000 give a gap
        // of 6,000,000, so the future completes with null.
        if (0L != timeoutNs && first != null && timestamp != null
                && timestamp - first > timeoutNs) {
            completer.set(null);
            Logger.d("Camera2CapturePipeline",
                    "Wait for capture result timeout, current:" + timestamp + " first: "
                            + first);
            return true;
        }

        // A rejected result returns false so the caller keeps sending results. A null filter
        // accepts the first result it checks.
        if (filter != null && !filter.checkCaptureResult(captureResult)) {
            return false;
        }
        completer.set(captureResult);
        return true;
    }

}
