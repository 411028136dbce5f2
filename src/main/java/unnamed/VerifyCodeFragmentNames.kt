package unnamed

/**
 * The code screen's verification state: VerifyCodeFragment stores it as verifier, its click listener and code watcher
 * read it as presenter.
 */
val VerifyCodeFragment.presenter: StateHolder
    get() = verifier

/** The no-connection popup the code watcher shows is the screen's countdown, as its resend button does. */
val VerifyCodeFragment.connectionDialog: CountdownTimer
    get() = countdown

/** The resend button's name for NetworkManager.getClient: the client for the request type. */
fun NetworkManager.resolve(type: RequestType2): ApiClient2 = getClient(type)
