package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

/**
 * One initialization attempt of CameraX (MultiCallback2 kind 2 queues the first on the camera executor): camera-core
 * 1.5.3's own CameraX.initAndRetryRecursively (private, so through LibraryFields), which initializes on that executor
 * and retries after a failure as the config's retry policy says, completing completer.
 */
public final class InitTask implements Runnable {
    public final CameraX cameraX;
    public final Context context;
    public final Executor executor;
    public final CallbackToFutureAdapter.Completer completer;
    public final long startMs;
    public final int attemptCount;

    public InitTask(CameraX cameraX, Context context, Executor executor, CallbackToFutureAdapter.Completer completer, long startMs, int attemptCount) {
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startMs = startMs;
        this.attemptCount = attemptCount;
    }

    @Override
    public void run() {
        LibraryFields.call(cameraX, "initAndRetryRecursively", executor, startMs, attemptCount, context, completer);
    }
}
