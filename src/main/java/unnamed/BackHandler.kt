package unnamed

/**
 * A screen that MainActivity asks before it leaves the app on a back press; the screen sets itself
 * as MainActivity.backHandler while it is shown and clears it when it goes.
 */
interface BackHandler {
    /** True lets the back press go on; false when the screen used it itself (e.g. to hide a panel). */
    fun onBackPressed(): Boolean
}
