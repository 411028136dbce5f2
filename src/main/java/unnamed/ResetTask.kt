package unnamed

/**
 * Posted 500 ms after the playback screen's stop (ClickHandler4 kind 23) with the fast-forward toggle's state: an
 * unchecked toggle has already closed the screen, a checked one kept it open behind the loading dialog, which this
 * dismisses before closing the screen.
 */
class ResetTask(private val fastForward: Boolean, private val fragment: PlaybackFragment) : Runnable {
    override fun run() {
        if (fastForward) {
            fragment.loadingDialog?.dismiss()
            fragment.activity?.finish()
        }
    }
}
