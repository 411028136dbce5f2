package unnamed

import android.view.View
import android.widget.TextView
import com.privilia.bestdriver.ui.view.home.CarAnimationView
import com.privilia.bestdriver.ui.view.home.ChartView
import com.privilia.bestdriver.ui.view.HeaderView
import com.privilia.bestdriver.ui.view.home.PagerView
import com.privilia.bestdriver.ui.view.VirtualViewPager

// The trips score screen's names for its binding's views and for the chart's setters.

val FragmentTripsScoreBinding.header: IncludedLayoutBinding get() = headerSection
val FragmentTripsScoreBinding.chart: ChartView get() = scoreChart

val IncludedLayoutBinding.collapseButton: View get() = collapseView
val IncludedLayoutBinding.carAnimation: CarAnimationView get() = carView
/** The title line of the score header. */
val IncludedLayoutBinding.headerTitle: TextView get() = headerView.headerTitleView

/** The trips score page indicator's name for setScrollPosition. */
fun PagerView.setPosition(index: Int, offset: Float) {
    setScrollPosition(index, offset)
}

fun HeaderView.bind(title: CharSequence?, subtitle: CharSequence?) {
    setHeaderText(title, subtitle)
}

typealias FragmentTripsScoreBindingImpl = FragmentTripsScoreBinding

/** The score pages the trips score screen shows: TripsScoreUiModel with its pager items. */
typealias TripScores = TripsScoreUiModel

typealias TripScore = ScorePagerDataItem

@Suppress("UNCHECKED_CAST")
val TripsScoreUiModel.items: List<ScorePagerDataItem> get() = pagerItems as List<ScorePagerDataItem>

/** The car animation of a score page: the score's carAnimationMode, kept in badge. */
var ScorePagerDataItem.count: Int
    get() = badge
    set(value) { badge = value }
val ScorePagerDataItem.carAnimationState: Int get() = badge
val ScorePagerDataItem.score: Int get() = scoreColor
val ScorePagerDataItem.primaryScore: Int get() = percent
val ScorePagerDataItem.secondaryScore: Int get() = percentAvg
/** The score's tag, which the page-appeared event is named after. */
val ScorePagerDataItem.analyticsKey: String? get() = label

fun CarAnimationView.animateTo(state: Int) {
    startAnimation(state)
}

/** The pager's parent-scroll callback and its lock flag, under the names the score screen sets. */
typealias PageCallback = FragmentScrollCallback
var VirtualViewPager.pageCallback: FragmentScrollCallback?
    get() = scrollParent
    set(value) { scrollParent = value }
var VirtualViewPager.pageCallbackHandled: Boolean
    get() = lockParentOnTouch
    set(value) { lockParentOnTouch = value }

/** The score-history callback that shows each TripsScoreUiModel (CallbackDispatcher kind 4). */
typealias ScoreHistoryHandler = CallbackDispatcher

/** The page shown and the pages loaded, under the names the fragment's own code reads them by. */
var TripsScoreFragment.currentPosition: Int
    get() = currentPage
    set(value) { currentPage = value }
var TripsScoreFragment.tripScores: TripScores?
    get() = uiModel
    set(value) { uiModel = value }
