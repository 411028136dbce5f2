package unnamed

import com.google.android.gms.tasks.TaskCompletionSource

/** Play services' completion source of a task, as the location and messaging code names it. */
typealias TaskSource = TaskCompletionSource<Any?>
