package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.privilia.bestdriver.ui.view.DotView

/**
 * history_list_item has one binding, HistoryListItemBinding2 (DataBinderMapperImpl creates it for the layout); the trip
 * history adapter reads its views under these names: the header's date and score dot, the from/to texts, the two
 * figures beside their icons (fuel, CO2), and in the details area the mode icon, action button, current-trip mark and
 * the refresh state icons.
 */
typealias HistoryListItemBinding = HistoryListItemBinding2

val HistoryListItemBinding2.dateText: TextView get() = firstText
val HistoryListItemBinding2.scoreView: DotView get() = dot
val HistoryListItemBinding2.startText: TextView get() = secondText
val HistoryListItemBinding2.endText: TextView get() = thirdText
val HistoryListItemBinding2.fuelText: TextView get() = fourthText
val HistoryListItemBinding2.co2Text: TextView get() = fifthText
val HistoryListItemBinding2.transportModeIcon: ImageView get() = firstIcon
val HistoryListItemBinding2.tripActionButton: View get() = secondIcon
val HistoryListItemBinding2.currentTripIndicator: View get() = thirdIcon
val HistoryListItemBinding2.refreshingIcon: ImageView get() = thirdImage
val HistoryListItemBinding2.errorIcon: ImageView get() = fourthImage
val HistoryListItemBinding2.tripDetailsButton: View get() = detailsLayout
