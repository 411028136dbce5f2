/*
 * Shows a pager of score pages, each of which drives a header text, a ring chart and a car
 * animation, and fits the pager's minimum height to the screen space left over. onCreateView wires
 * the pager, the scroll view and the chart colours. onViewCreated attaches the view model, whose
 * state events pass through observeScoreViewModel to build a new adapter, store an item height and
 * apply the collapse rules. The pager callbacks share currentPage and isDragging: onPageScrolled
 * rebinds the header and chart on every frame, and onPageScrollStateChanged starts the animations
 * once a settle ends at idle.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.privilia.bestdriver.ui.view.HeaderView
import com.privilia.bestdriver.ui.view.VirtualScrollView
import com.privilia.bestdriver.ui.view.home.CarAnimationView
import com.targatelematics.targadrive.R

/**
 * The fragment registers itself as the pager's listener, so scroll, state and selection events all
 * arrive at the overrides below.
 */
class HomeScoreFragment : BaseFragment3<FragmentHomeScoreBinding>(), PageChangeListener {
    override fun getLayoutId(): Int = R.layout.fragment_home_score

    /**
     * Set when the pager reports state 2 and cleared at the next state 0, so an idle state that
     * follows no settle starts nothing.
     */
    private var isDragging: Boolean = false
    /**
     * Written on every onPageScrolled call from the pager's target index, then read at idle to
     * pick the page whose animations start.
     */
    private var currentPage = 0

    /**
     * Replaced on each non-null state and null before the first one, which is why each pager
     * callback checks it first.
     */
    private var scoreAdapter: TripsScoreUiModel? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewPager.setOnPageChangeListener(this@HomeScoreFragment)

        binding.viewPager.setScrollParent(null)
        binding.viewPager.setLockParentOnTouch(false)

        val scrollView = (binding.root as VirtualScrollView)
        scrollView.setViewPager(binding.viewPager)

        val content: CharSequence = getString(R.string.scores_card_collapse_button)
        val spannableContent = SpannableString(content)
        // The underline spans the whole button text, from 0 to its length.
        spannableContent.setSpan(UnderlineSpan(), 0, spannableContent.length, 0)
        binding.headerSection.collapseView.text = spannableContent

        // The listener removes itself on its first call, so the height is computed once, after a
        // layout pass has given the header and collapse views their real heights.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                binding.headerSection.carView.post {
                    val itemHeight = binding.viewModel?.itemHeight?.value
                    val height =
                        (binding.mainContent.context as MainActivity).binding.container.tabBarHeight.toInt()
                    val windowVisibleDisplayFrame = Rect()
                    activity?.window?.decorView?.getWindowVisibleDisplayFrame(
                        windowVisibleDisplayFrame
                    )
                    val statusBarHeight = windowVisibleDisplayFrame.top
                    val displayMetrics: DisplayMetrics =
                        binding.headerSection.headerView.getContext()
                            .getResources().displayMetrics
                    val screenHeight = displayMetrics.heightPixels
                    // Example: screen 2000, toolbar 150, header 400, paddings 20 and 20, status
                    // bar 60 and tab bar 120 give 2000 - 150 - 400 - 40 - 60 - 120 = 1230.
                    var finalHeight: Int =
                        screenHeight - (binding.mainContent.context as MainActivity).binding.topToolbar.headerBarHeight.toInt() -
                                binding.headerSection.headerView.height - (binding.root as VirtualScrollView).paddingTop -
                                (binding.root as VirtualScrollView).paddingBottom - statusBarHeight - height

                    if (binding.headerSection.collapseView.visibility == View.VISIBLE) {
                        finalHeight -= binding.headerSection.collapseView.height
                    }
                    // A known item height only ever lowers the result. For example, 900 replaces
                    // 1230, while a null value keeps the screen-derived height.
                    if (itemHeight != null) {
                        if (itemHeight < finalHeight) {
                            finalHeight = itemHeight
                        }
                    }
                    binding.viewPager.setMinimumHeight(finalHeight)
                }
            }
        })
        val mainColor = ContextCompat.getColor(requireContext(), R.color.secondaryColor)
        binding.scoreChart.setMainTextColor(mainColor)

        // The two outer rings share the green colour and the two inner rings share the red one.
        val color1 = ContextCompat.getColor(binding.root.context, R.color.scoreColorGreen)
        binding.scoreChart.setRingColor1(color1)
        val color2 = ContextCompat.getColor(binding.root.context, R.color.scoreColorGreen)
        binding.scoreChart.setRingColor2(color2)
        val color3 = ContextCompat.getColor(binding.root.context, R.color.scoreColorRed)
        binding.scoreChart.setInnerRingColor1(color3)
        val color4 = ContextCompat.getColor(binding.root.context, R.color.scoreColorRed)
        binding.scoreChart.setInnerRingColor2(color4)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            viewModel = ViewModelProvider(this@HomeScoreFragment)[ScoreViewModel::class.java]
        }

        binding.viewModel?.let {
            it.uiEventLiveData.observe(viewLifecycleOwner) { state ->
                observeScoreViewModel(state)
            }
        }
    }


    private fun observeScoreViewModel(state: ScoreViewModel.State?) {
        // A null state is skipped, so the adapter and views keep whatever the last real state set.
        if (state == null) {
            /* Wait for the state to change into a meaningful state*/
            return
        }

        scoreAdapter = ScoreUiMapper.mapToUi(
            context = requireContext(),
            uiModel = state.scoreUiState,
            callback = DataTouchHandler(::switchToTrips)
        )

        scoreAdapter?.let {
            // Example: 5 visible items times a 40 px bar height store 200 px, which the layout
            // callback in onCreateView uses as its cap.
            val sizeInPixels = it.getMaxNumberOfVisibleItems() *
                    resources.getDimensionPixelSize(R.dimen.signal_bar_height)
            binding.viewModel?.itemHeight?.value = sizeInPixels
        }
        // No adapter counts as empty, as does an adapter that reports no items.
        binding.emptyAdapter = scoreAdapter?.isEmpty() ?: true
        binding.viewPager.invalidateAdapter()
        // Runs after itemHeight and emptyAdapter are set, because adjustCollapseViews reads both.
        adjustCollapseViews(state.scoreUiState)
        // Binds the first page at offset 0 and direction 0, so the ring position starts at 0.
        scoreAdapter?.pagerItems?.getOrNull(0)?.let { bindPage(0, 0F, 0, it) }
        val carAnimationView = (binding.headerSection.carView as CarAnimationView)
        // Any running car animation stops when new data arrives.
        if (carAnimationView.isAnimating()) {
            carAnimationView.removeAnimation()
        }

    }

    override fun onPageScrollStateChanged(state: Int) {
        if (scoreAdapter != null) {
            // scroll states: 0 idle, 2 settling
            when (state) {
                // Idle: animations start only if a settle came first, using the page last stored
                // in currentPage.
                0 -> {
                    if (isDragging) {

                        isDragging = false

                        binding.viewModel?.apply {
                            // The view model's timer is cancelled before the page's car count and
                            // chart values are animated.
                            timer.cancel()
                        }

                        scoreAdapter?.let { adapter ->
                            val page = adapter.pagerItems[currentPage]
                            val carAnimationView = (binding.headerSection.carView as CarAnimationView)

                            carAnimationView.startAnimation(page.count)


                            binding.scoreChart.setScoreUI(page.scoreColor)
                            binding.scoreChart.animateTo(page.percent, page.percentAvg)
                        }
                    }
                }
                2 -> isDragging = true
            }
        }
    }


    override fun onPageScrolled(position: Int, offset: Float) {
        val ratio: Float
        // Example: offsets 0, 0.25, 0.5, 0.75 and 1 give alphas 1, 0.5, 0, 0.5 and 1, so the
        // header fades out toward the midpoint and back in.
        if (offset >= 0.5) {
            ratio = (2 * offset) - 1f
            (binding.headerSection.headerView as HeaderView).alpha = ratio;
        } else {
            ratio = 1f - (2 * offset)
            (binding.headerSection.headerView as HeaderView).alpha = ratio;
        }
        // The position argument is not used; the pager's target index decides the bound page, and
        // nextPage is the same value.
        currentPage = binding.viewPager.getTargetPageIndex()
        val nextPage = currentPage
        scoreAdapter?.let { adapter ->
            val direction: Int = binding.viewPager.getDirection()
            val page = adapter.pagerItems[currentPage]
            bindPage(
                nextPage,
                offset,
                direction,
                page
            )
        }
    }

    override fun onPageSelected(position: Int) {
        scoreAdapter?.let { adapter ->
            val items = adapter.pagerItems
            // The size check keeps an out-of-range position from indexing the list, and only pages
            // with a badge log an event.
            if (items.size > position) {
                items[position].badge?.let { badge ->
                    ServiceLocator.getLocalConfig().logEvent(
                        AnalyticsEvent.user_action,
                        "trips",
                        "score",
                        "scroll",
                        "${badge}_score_appeared"
                    )
                }
            }
        }
    }

    /**
     * Hiding the screen cancels the same timer that a settled drag cancels.
     */
    override fun onScreenHidden() {
        binding.viewModel?.apply {
            timer.cancel()
        }
    }


    private fun adjustCollapseViews(state: ScoreUiState?) {

        // The indicator and car are hidden when the collapse view is visible, when the stored item
        // height exceeds the root view height (0 if unknown), or when the adapter is empty.
        if (binding.headerSection.collapseView.getVisibility() == View.VISIBLE ||
            binding.viewModel!!.itemHeight.value!! > (binding.viewModel!!
                .rootView.value?.height ?: 0)
            || binding.emptyAdapter
        ) {
            binding.pageIndicator.visibility = (View.GONE)
            (binding.headerSection.carView as CarAnimationView).setVisibility(View.GONE)
        } else if (state is ScoreUiState.SuccessCustom) {
            binding.pageIndicator.visibility = (View.GONE)
            (binding.headerSection.carView as CarAnimationView).setVisibility(View.GONE)
        } else {
            binding.pageIndicator.visibility = (View.VISIBLE)
        }
    }


    fun bindPage(
        position: Int,
        positionOffset: Float,
        direction: Int,
        page: ScorePagerDataItem
    ) {
        binding.pageIndicator.setPageOffset(position, positionOffset)
        (binding.headerSection.headerView as HeaderView).setHeaderText(
            page.title,
            page.subtitle
        )
        (binding.headerSection.titleView as TextView).text = page.title
        binding.scoreChart.markerOffset = direction
        // Example: with direction -1 and offset 0.3 the ring sits at 0.7, with direction 1 it sits
        // at -0.3, and offset 0 always gives 0.
        binding.scoreChart.ringPosition = when {
            positionOffset != 0f -> {
                if (direction < 0) 1f - positionOffset else -positionOffset
            }
            else -> {
                0f
            }
        }
        // Redraws the chart so that the new marker offset and ring position appear.
        binding.scoreChart.invalidate()
    }


}
