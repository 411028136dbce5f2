package unnamed;

import android.content.Context;
import androidx.work.ForegroundInfo;
import java.util.UUID;

/**
 * Sets a running worker's foreground notification (WorkManager's ForegroundUpdater): WorkForegroundRunnable's
 * listener hands the worker's ForegroundInfo to it and completes its own future with the result.
 */
public interface ForegroundSetter {
    PendingResult setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo);
}
