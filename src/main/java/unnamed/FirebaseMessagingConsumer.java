/*
 * Success listener that runs one of two actions on the same FirebaseMessaging instance, chosen by
 * kind. Kind 0 receives the topic sync task and starts a sync when e.k() holds, work is pending
 * and no sync is already scheduled. Every other kind receives a message, logs its payload and
 * calls h().
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingConsumer implements OnSuccessListener {
    // selects which of the two callbacks this instance runs
    public final int kind;
    public final FirebaseMessaging target;

    public FirebaseMessagingConsumer(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.target = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                FirebaseMessaging firebaseMessaging = this.target;
                TopicSyncTask syncTask = (TopicSyncTask) obj;
                if (firebaseMessaging.e.k() && syncTask.pendingStore.peekPending() != null) {
                    boolean z;
                    // syncScheduled is read while holding the task's monitor; the check and
                    // scheduleSync run after the lock is released.
                    synchronized (syncTask) {
                        z = syncTask.syncScheduled;
                    }
                    if (!z) {
                        // A delay of 0 asks for an immediate sync.
                        syncTask.scheduleSync(0L);
                    }
                    return;
                }
                return;
            default:
                ProxiedMessage message = (ProxiedMessage) obj;
                MultiPurposeAdapter multiPurposeAdapter = FirebaseMessaging.k;
                FirebaseMessaging firebaseMessaging2 = this.target;
                // A null message ends the callback without logging.
                if (message != null) {
                    NotificationLogger.logReceived(message.payload);
                    firebaseMessaging2.h();
                    return;
                }
                return;
        }
    }
}
