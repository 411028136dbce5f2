package unnamed

/**
 * Shows each TripsScoreUiModel of the trips score screen (kind 4): the pages, the summary line and
 * the current page's header, chart and car animation.
 */
class ScoreHistoryHandler(val kind: Int, val fragment: TripsScoreFragment) : Transformer {

    override fun transform(source: Any?): Any {
        val scores = source as TripScores
        fragment.tripScores = scores
        val binding = fragment.getBinding()
        val items = scores.items
        binding.viewPagerMain.setPageCount(items.size)
        binding.pageIndicator.setPageCount(items.size)
        binding.subtitleText.text = scores.summary
        if (items.isNotEmpty()) {
            val position = Math.min(fragment.currentPosition, items.size - 1)
            val tripScore = items[position]
            fragment.updateHeaderAndChart(position, 0f, binding.viewPagerMain.direction, tripScore)
            binding.header.carAnimation.animateTo(tripScore.carAnimationState)
            binding.chart.setScoreUI(tripScore.score)
            binding.chart.setScores(tripScore.primaryScore, tripScore.secondaryScore)
        }
        return Unit
    }
}
