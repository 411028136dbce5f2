package unnamed

import android.view.ViewTreeObserver
import com.privilia.bestdriver.ui.view.VirtualScrollView

/**
 * The trips score screen's first-layout pass (kind 2): like the home score card's, it runs once,
 * then lets the score pages fill what the scroll view leaves below the score header.
 */
class ScrollLayoutListener(
    val scrollView: VirtualScrollView,
    val fragment: TripsScoreFragment,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val binding = fragment.getBinding()
        val height = scrollView.height - scrollView.paddingTop - scrollView.paddingBottom -
                binding.header.headerView.height
        if (height > 0) {
            binding.pagesLayout.minimumHeight = height
        }
    }
}
