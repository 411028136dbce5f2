/*
 * Runs a task on the next draw of an activity's decor view, and removes its draw listener once
 * drawing is finished. execute stores the task and requests a redraw. onDraw runs the stored task
 * and stops listening when the activity has reported it is fully drawn, or when no task is waiting
 * and the deadline has passed. attach must be called for the draw listener to be registered.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.concurrent.Executor;

public final class DrawListenerExecutor
        implements Executor,
        ViewTreeObserver.OnDrawListener,
        Runnable {
    public final FragmentActivity activity;
    public final long deadline;
    public boolean drawPending = false;
    public Runnable pendingTask;

    public DrawListenerExecutor(FragmentActivity hostActivity) {
        activity = hostActivity;
        // 0x2710 is 10,000, so the deadline is ten seconds of uptime after construction.
        deadline = SystemClock.uptimeMillis() + 0x2710L;
    }

    public final void attach(View view) {
        // The flag stops a second attach from registering the same listener twice.
        if (!drawPending) {
            drawPending = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        pendingTask = runnable;
        Window window = activity.getWindow();
        View view = window.getDecorView();

        // invalidate must run on the main thread, so other threads use postInvalidate, which
        // queues the request.
        if (drawPending) {
            boolean z;
            if (Looper.myLooper() == Looper.getMainLooper())
                z = true;
            else {
                z = false;
            }
            if (z) {
                view.invalidate();
            } else {
                view.postInvalidate();
            }
        } else {
            // While no listener is registered, the work is handed to TaskRunnable2 on the next
            // animation frame.
            view.postOnAnimation(new TaskRunnable2(17,this));
        }
    }

    @Override
    public final void onDraw() {
        boolean z;
        Runnable runnable = pendingTask;
        if (runnable != null) {
            runnable.run();
            // The task is cleared after it runs, so a later draw does not run it again.
            pendingTask = null;
            z = activity.getFullyDrawnReporter().isFullyDrawnReported();
            if (!z) {
                return;
            }
        } else {
            // Without a pending task, keep listening until the deadline has passed
            if (SystemClock.uptimeMillis() <= deadline) {
                return;
            }
        }

        drawPending = false;
        // Removal is posted rather than done inline, because ViewTreeObserver does not allow
        // removing an OnDrawListener while it is being dispatched.
        activity.getWindow().getDecorView().post(this);
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
