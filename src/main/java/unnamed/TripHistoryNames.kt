package unnamed

import android.view.ViewGroup
import com.privilia.utils.UnderlinedText

/** TripSheetHandler's roles under the name the trip history screen creates them by (0 open a trip, 1 trip type, 2 list, 3 hide the sheet). */
typealias HistoryFragmentHandler = TripSheetHandler

/** The trip type picked for a trip of the history list; the trip-type sheet opens on it. */
class TripTypeSelection(@JvmField val tripType: VehicleType, @JvmField val startTime: Long = 0L)

/** The history screen's selected trip type (TripHistoryFragment.adapter, set by TripSheetHandler 1). */
typealias HistoryAdapter = TripTypeSelection

/** The trips list state the history screen observes (DateLabelViewModel.driveDetails). */
typealias EventLiveData = EventBuffer<Any?>

/** The layout params of a list panel's content root (the bottom sheet). */
val PermissionStateHolder.layoutParams: ViewGroup.LayoutParams
    get() = root.layoutParams

/** The sheet's underlined link, under the name the history screen reads it by. */
val ListItemBinding.underlined: UnderlinedText
    get() = underlinedText
