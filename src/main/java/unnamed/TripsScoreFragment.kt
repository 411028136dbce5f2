/*
 * Shows trip scores as swipeable pages, each with a header, a page indicator and a score chart.
 * onCreateView connects the pager to this fragment's page callbacks and to the scroll container.
 * onViewCreated attaches TripsScoreViewModel and observes its score history. While a page scrolls,
 * onPageScrolled fades the header and passes the offset to the chart. When a scroll that passed
 * through state 2 reaches state 0, the loader is refreshed and the car animation and chart move to
 * the current item.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privilia.bestdriver.ui.view.HeaderView
import com.privilia.bestdriver.ui.view.VirtualScrollView
import com.privilia.bestdriver.ui.view.VirtualViewPager
import com.privilia.bestdriver.ui.view.home.CarAnimationView
import com.targatelematics.targadrive.R

class TripsScoreFragment : BaseFragment3<FragmentTripsScoreBinding>(), PageChangeListener {

    @JvmField var currentPage = 0

    @JvmField var uiModel: TripScores? = null

    /**
     * Set by state 2 and cleared at state 0, so the work at the end of a scroll runs once for each
     * scroll that went through state 2.
     */
    var userDragging: Boolean = false

    @JvmField
    var pagerCallback: PageCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.fragmet_trips_score
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        getBinding().setLifecycleOwner(getViewLifecycleOwner())
        val viewPagerMain: VirtualViewPager = (getBinding() as FragmentTripsScoreBinding).viewPagerMain
        viewPagerMain.setOnPageChangeListener(this)
        viewPagerMain.pageCallback = pagerCallback
        viewPagerMain.pageCallbackHandled = false
        val scrollContainer: VirtualScrollView = (getBinding() as FragmentTripsScoreBinding).root as VirtualScrollView
        scrollContainer.apply {
            setViewPager(viewPagerMain)
            val text = SpannableString(getString(R.string.scores_card_collapse_button))
            // The underline spans the whole label, from 0 to its length.
            text.setSpan(UnderlineSpan(), 0, text.length, 0)
            (getBinding().header.collapseButton as TextView).text = text
            viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(this, this@TripsScoreFragment, 2))
        }
        getBinding().chart.setMainTextColor(ContextCompat.getColor(requireContext(), R.color.secondaryColor))
        getBinding().chart.setRingColor1(ContextCompat.getColor(getBinding().root.context, R.color.scoreColorGreen))
        getBinding().chart.setRingColor2(ContextCompat.getColor(getBinding().root.context, R.color.scoreColorGreen))
        getBinding().chart.setInnerRingColor1(ContextCompat.getColor(getBinding().root.context, R.color.scoreColorRed))
        getBinding().chart.setInnerRingColor2(ContextCompat.getColor(getBinding().root.context, R.color.scoreColorRed))

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = getBinding()
        // Unlike RoundDiscountFragment, this uses the default factory, with the same default-key
        // format.
        val loader = ViewModelLoader(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras())
        val modelClass = TripsScoreViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        (binding as FragmentTripsScoreBindingImpl).viewModel =
            loader.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as TripsScoreViewModel
        getBinding().viewModel?.let { model ->
            model.scoreHistory.value.observe(
                getViewLifecycleOwner(), ObserverAdapter(15, ScoreHistoryHandler(4, this)))
        }
    }

    override fun onResume() {
        super.onResume()
        getBinding().viewModel?.scoresLoader?.refresh()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        // header fades out towards the middle of a swipe and back in after it
        val t = if (positionOffset >= 0.5f) {
            2 * positionOffset - 1.0f
        } else {
            1.0f - 2 * positionOffset
        }

        (getBinding().header.headerView as HeaderView).alpha = t

        // The pager's target page, not the scrolled position, selects the item for the header and
        // chart.
        currentPosition = getBinding().viewPagerMain.targetPageIndex

        if (tripScores != null) {
            val tJump = getBinding().viewPagerMain.direction
            updateHeaderAndChart(currentPosition, positionOffset, tJump, tripScores!!.items[currentPosition])
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (tripScores != null) {
            when (state) {
                2 -> userDragging = true
                0 -> {
                    if (userDragging) {
                        userDragging = false
                        // updating UI when moving of currentPage is finished
                        getBinding().viewModel?.scoresLoader?.refresh()
                        tripScores?.let {
                            val tripScore = it.items[currentPosition]
                            (getBinding().header.carAnimation as CarAnimationView).animateTo(tripScore.carAnimationState)
                            getBinding().chart.setScoreUI(tripScore.score)
                            getBinding().chart.setScores(tripScore.primaryScore, tripScore.secondaryScore)
                        }
                    }
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        tripScores?.let {
            // Positions past the end of items are skipped, and items without an analyticsKey log
            // nothing.
            if (position < it.items.size) {
                val tripScore = it.items[position]
                if (tripScore.analyticsKey != null) {
                    // The event's last value is the item's analyticsKey plus _score_appeared.
                    Analytics.getInstance().logEvent(AnalyticsEvent.user_action, "trips", "score", "scroll", tripScore.analyticsKey + "_score_appeared")
                }
            }
        }
    }

    /** The binding, as the score-history callback (CallbackDispatcher kind 4) reads it. */
    fun binding(): FragmentTripsScoreBinding = getBinding()

    /** The page's header and chart, as the score-history callback shows a page. */
    fun showPage(position: Int, positionOffset: Float, direction: Int, tripScore: TripScore) {
        updateHeaderAndChart(position, positionOffset, direction, tripScore)
    }

    fun updateHeaderAndChart(position: Int, positionOffset: Float, direction: Int, tripScore: TripScore) {
        // The indicator also gets the fractional offset, so it moves with the swipe.
        getBinding().pageIndicator.setPosition(position, positionOffset)
        (getBinding().header.headerView as HeaderView).bind(tripScore.title, tripScore.subtitle)

        (getBinding().header.headerTitle as TextView).text = tripScore.title
        getBinding().chart.apply {
            this.direction = direction
            // With no offset the trigger is 0. For offset 0.3 it is 0.7 when direction is negative
            // and -0.3 otherwise.
            scrollTrigger = if (positionOffset != 0f) if (direction < 0) 1 - positionOffset else -positionOffset else 0f

            // invalidate redraws the chart with the new direction and trigger.
            invalidate()
        }
    }
}
