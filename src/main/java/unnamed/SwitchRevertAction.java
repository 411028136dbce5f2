/*
 * One class serves as a Runnable and as two kinds of task continuation, and the constructor used
 * sets what its three fields mean. Built from a ConfigStorageCache and a ConfigContainer, it
 * caches the container after a write. Built from three arbitrary values, run and the messaging
 * continuation cast the fields to the types they need. Each instance therefore works only for the
 * methods that match its constructor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.targatelematics.targadrive.R;

public final class SwitchRevertAction implements Runnable, ChainedTask, TaskContinuation {
    public final Object owner;
    public final boolean revertOnFailure;
    public final Object switchView;

    public SwitchRevertAction(ConfigStorageCache configStorageCache, ConfigContainer descriptor) {
        this.owner = configStorageCache;
        this.revertOnFailure = true;
        this.switchView = descriptor;
    }

    @Override // java.lang.Runnable
    public void run() {
        RoutePolyline routePolyline = (RoutePolyline) this.owner;
        Intrinsics.checkNotNullParameter(routePolyline, "this$0");
        CompoundButton compoundButton = (CompoundButton) this.switchView;
        Intrinsics.checkNotNullParameter(compoundButton, "$switch");
        NetworkStatus networkStatus = routePolyline.networkStatus;
        // Shows the network error first, then sets the switch to the opposite of revertOnFailure;
        // with true, the switch ends up unchecked.
        routePolyline.showError(networkStatus.getString(R.string.network_error_message_title), networkStatus.getString(R.string.network_error_message_explanation_text));
        compoundButton.setChecked(!this.revertOnFailure);
    }

    @Override // unnamed.ChainedTask
    public Task then(Object obj) {
        ConfigStorageCache configStorageCache = (ConfigStorageCache) this.owner;
        boolean z = this.revertOnFailure;
        ConfigContainer descriptor = (ConfigContainer) this.switchView;
        Void voidR = (Void) obj;
        // The cache's readTask is replaced only when the flag is set. The replacement happens
        // under the cache's lock and is a completed task holding the descriptor. The returned task
        // holds the descriptor either way.
        if (z) {
            synchronized (configStorageCache) {
                configStorageCache.readTask = Tasks.forResult(descriptor);
            }
        } else {
            configStorageCache.getClass();
        }
        return Tasks.forResult(descriptor);
    }

    public SwitchRevertAction(Object obj, Object obj2, boolean z) {
        this.owner = obj;
        this.switchView = obj2;
        this.revertOnFailure = z;
    }

    @Override // unnamed.TaskContinuation
    public Object then(Task task) {
        // Before API 26, or for any other result, the task is passed on unchanged.
        if (SystemUtils.isApiAtLeast26() && ((Integer) task.getResult()).intValue() == 402) {
            return ((Task) LibraryFields.call(FcmBroadcastProcessor.class, "bindToMessagingService", (Context) this.owner, (Intent) this.switchView, this.revertOnFailure)).continueWith(new InlineExecutor(1), new MultiTaskHandler2(14));
        }
        return task;
    }
}
