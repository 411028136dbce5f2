package unnamed

/**
 * The code screen's verification state: VerifyCodeFragment stores it as verifier, its click listener and code watcher
 * read it as presenter.
 */
val VerifyCodeFragment.presenter: StateHolder
    get() = verifier
