package unnamed

/** Waits on a Play services task, with or without a time limit. */
typealias TaskAwait = com.google.android.gms.tasks.Tasks
