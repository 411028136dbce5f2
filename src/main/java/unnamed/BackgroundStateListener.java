/*
 * Passes an app background-state change on to upload work. Under SourceData.lock it walks a
 * snapshot of every registered SourceData. For each one already started, it visits its state
 * listeners. A false flag makes each listener's owner try to send pending uploads, while a true
 * flag only null-checks the owner.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements DebugToggleable {
    public static final AtomicReference instanceRef = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        synchronized (SourceData.lock) {
            // The map values are copied, so the loop runs over a snapshot taken while the lock is
            // held.
            Iterator it = new ArrayList(SourceData.instances.values()).iterator();
            while (it.hasNext()) {
                SourceData sourceData = (SourceData) it.next();
                if (sourceData.started.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it2 = ((CopyOnWriteArrayList) sourceData.listeners).iterator();
                    while (it2.hasNext()) {
                        StateListener stateListener = (StateListener) it2.next();
                        SourceData sourceData2 = stateListener.owner;
                        // Only the false branch does real work, calling trySendPending on the
                        // owner's upload manager.
                        if (z) {
                            sourceData2.getClass();
                        } else {
                            ((UploadManager) sourceData2.uploads.get()).trySendPending();
                        }
                    }
                }
            }
        }
    }
}
