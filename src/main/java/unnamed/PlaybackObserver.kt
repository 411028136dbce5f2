package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Back press on the trip playback screen: the playback fragment is taken off its stack, or, when it
 * is the last entry, the host activity is finished.
 */
class PlaybackObserver(private val fragment: PlaybackFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragmentManager = fragment.parentFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            fragment.requireActivity().finish()
        }
    }
}
