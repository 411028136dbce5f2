package unnamed

/** The driving screen's delayed hide: fades its title out (kind 0, the only one posted). */
class HideRunnable(private val fragment: DrivingFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.fadeOutAnimator?.start()
    }
}
