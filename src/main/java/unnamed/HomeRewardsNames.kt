package unnamed

import android.view.View

/** HomeRewardsFragment's binding (fragment_home_rewards, with its rewardsViewModel). */
typealias TrafficMapKeyBinding = FragmentHomeRewardsBinding

/** The rewards state's observer: it hands each state to a Transformer (ObserverAdapter's shape). */
typealias RewardsCallback = ObserverAdapter

/**
 * The rewards card's state handler (RewardsViewModel.rewardsState, an EligibilityStatus): the progress bar shows
 * until a state has arrived, then the card's pages show.
 */
class RewardsStateHandler(@JvmField val kind: Int, @JvmField val fragment: HomeRewardsFragment) : Transformer {
    override fun transform(source: Any?): Any? {
        val binding = fragment.binding ?: return Unit
        val loaded = source is EligibilityStatus
        binding.progressBar.visibility = if (loaded) View.GONE else View.VISIBLE
        binding.viewPager.visibility = if (loaded) View.VISIBLE else View.GONE
        return Unit
    }
}
