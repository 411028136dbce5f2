package unnamed

/** A launched coroutine's job (kotlinx Job), as the code names it where it joins or cancels one. */
typealias JobHandle = kotlinx.coroutines.Job
