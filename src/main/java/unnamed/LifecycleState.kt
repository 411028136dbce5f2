package unnamed

/** The lifecycle states by the name the Kotlin code gives them. */
typealias LifecycleState = androidx.lifecycle.Lifecycle.State
