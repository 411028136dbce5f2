package unnamed

import com.google.android.gms.tasks.Task

/**
 * A gms task of any result, for the Kotlin users that name the task without its result type
 * (TypedHolder's location fetch names it PendingTask through an import alias).
 */
typealias GmsTask = Task<Any?>
