/*
 * Runnable whose kind, fixed by the constructor used, picks one of three deferred jobs. Kind 0
 * hands a camera owner to an executor inside a TaskRunnable2. Kind 1 delivers one lifecycle event
 * to a LifecycleRegistry. Kind 2 drives a SwipeDismissBehavior's drag settle frame by frame. The
 * host and target fields hold different types for each kind. The handled flag means "already
 * delivered" for kind 1 and "notify the dismiss listener when done" for kind 2.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.behavior.BehaviorBridge;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object host;
    public final Object target;
    /**
     * For kind 1 this is set only after handleLifecycleEvent returns, so a throwing delivery
     * leaves it false and a later run retries.
     */
    public boolean handled;
    // Kind 0: the camera whose reopen this schedules, as TaskRunnable2's reopen step reads it.
    public Object payload;

    public DeferredAction(LifecycleRegistry registry, Lifecycle.Event event) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(event, "event");
        this.host = registry;
        this.target = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Executor threadPool = (Executor) this.host;
                // This is wrapped in a TaskRunnable2 rather than run directly on the executor.
                TaskRunnable2 task = new TaskRunnable2(7, this);
                threadPool.execute(task);
                break;
            case 1:
                // Repeated runs are harmless: once the event has been delivered, later runs do
                // nothing.
                if (!this.handled) {
                    ((LifecycleRegistry) this.host).handleLifecycleEvent((Lifecycle.Event) this.target);
                    this.handled = true;
                    break;
                }
                break;
            default:
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
                ViewDragHelper dragHelper = BehaviorBridge.viewDragHelper(behavior);
                View view = (View) this.host;
                // While the helper is still settling, this same runnable posts itself for the next
                // animation frame. When settling stops, the dismiss listener is called, and only
                // if handled was set at construction.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    // static read kept before posting
                    WeakHashMap viewProperties = (WeakHashMap) LibraryFields.get(ViewCompat.class, "sViewPropertyAnimatorMap");
                    view.postOnAnimation(this);
                } else if (this.handled) {
                    SwipeDismissBehavior.OnDismissListener listener = BehaviorBridge.listener(behavior);
                    if (listener != null) {
                        listener.onDismiss(view);
                    }
                }
                break;
        }
    }

    public DeferredAction(SwipeDismissBehavior behavior, View view, boolean handled) {
        this.kind = 2;
        this.target = behavior;
        this.host = view;
        this.handled = handled;
    }

    public DeferredAction(CameraOwner owner, Executor executor) {
        this.kind = 0;
        this.target = owner;
        // The owner is stored as both target and payload, and handled starts false.
        this.payload = owner;
        this.handled = false;
        this.host = executor;
    }
}
