package unnamed

import android.view.View
import android.widget.TextView
import com.privilia.bestdriver.ui.view.home.CarAnimationView
import com.privilia.bestdriver.ui.view.home.ChartView
import com.privilia.bestdriver.ui.view.HeaderView
import com.privilia.bestdriver.ui.view.home.PagerView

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
