/*
 * Counts the filtered trips per tip category and picks one of the most frequent categories at
 * random. The chosen category becomes a problem type, or NO_PROBLEM when no type has that value. A
 * random tip for that type, in the app locale, is published to the view model's tip state and then
 * logged. The method returns early when there are no stored trips or none pass the filter.
 */
package unnamed

import unnamed.DrivingTipSelector as FileFilters
import android.content.Context

import org.json.JSONObject

// Picks the most frequent problem among the matching trips and publishes a tip for it.
class DrivingProblemNotifier(
    private val config: DrivingTipsConfig,
    private val notifier: DrivingTipViewModel
) {
    suspend fun notifyDrivingProblem() {
        val allTrips = AppServices.getTripStorageRepo().getAllTrips()
        if (allTrips.isEmpty()) return

        val matchingTrips = FileFilters.filterTrips(config, allTrips, System.currentTimeMillis())
        if (matchingTrips.isEmpty()) return

        // For example, counts {a=3, b=3, c=1} give maxCount 3, so a or b is chosen with equal
        // chance.
        val grouped = matchingTrips.groupingBy { it.tipCategory }.eachCount()
        val maxCount = grouped.values.maxOrNull() ?: return

        // Randomly selects one problem type among those with the highest count.
        val contributionType = grouped.filter { it.value == maxCount }.keys.random()
            .let { key -> DrivingProblemType.entries.find { it.value == key } }
            ?: DrivingProblemType.NO_PROBLEM

        val tip = notifier.tipProvider.loadRandomTip(
            AppContainer.getInstance().context as Context,
            (AppContainer.getInstance().localeManager as LocaleManager).getAppLocale(),
            contributionType
        )

        // The tip is published before it is logged, so a logging failure cannot block the
        // user-visible tip.
        notifier.tipState.publish(tip)

        EventLogger.getInstance().logEvent(292, JSONObject().apply {
            put("category", contributionType.value)
            put("title", tip.title)
            put("text", tip.text)
        }.toString())
    }
}
