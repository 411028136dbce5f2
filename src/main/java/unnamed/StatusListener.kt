package unnamed

/** Hears how a login request ended: the response code and whether the login succeeded. */
fun interface StatusListener {
    fun onStatus(code: Int, success: Boolean)
}
