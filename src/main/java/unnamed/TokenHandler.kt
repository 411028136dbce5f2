package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Kind 3: prints the push token that the engineering panel asked Firebase Messaging for (action 27) to the panel. */
class TokenHandler(@JvmField val kind: Int, @JvmField val owner: SessionManager2) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        val panel = owner.secondaryField as DebugPanel
        if (task.isSuccessful) {
            panel.print("FCM token: " + task.result, true)
        } else {
            panel.print("FCM token failed: " + task.exception, true)
        }
    }
}
