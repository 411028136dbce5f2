package unnamed

/** A sign-in code request in flight: the presenter that sent it and the address (phone or email) it went to. */
open class LoginRequest(@JvmField val presenter: Any?, @JvmField val address: Any?)
