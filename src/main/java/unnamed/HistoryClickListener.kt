package unnamed

import android.view.View
import android.widget.BaseAdapter
import android.widget.ListView

/**
 * The click listener of a list row's parts, by [part]: for a TripHistoryAdapter row 0 the row and 3 the details button
 * open the trip (onHistoryItemSelectedListener), 1 the mode icon and 2 the action button pick the trip's type
 * (onRoleItemSelectedListener), 5 the business icon marks the trip business or not (onHistoryItemSelectedListener); 4 a DrivingModeAdapter row selects its trip type in the list's SessionController and
 * hands it to the list's delegate.
 */
class HistoryClickListener(
    @JvmField val position: Int,
    @JvmField val part: Int,
    @JvmField val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (part) {
            0, 3 -> {
                val adapter = owner as TripHistoryAdapter
                adapter.onHistoryItemSelectedListener.onHistoryItemSelected(adapter.trips[position])
            }
            1, 2 -> {
                val adapter = owner as TripHistoryAdapter
                adapter.onRoleItemSelectedListener.onRoleItemSelected(adapter.trips[position])
            }
            5 -> {
                val adapter = owner as TripHistoryAdapter
                adapter.onHistoryItemSelectedListener.onBusinessTripSelected(adapter.trips[position])
            }
            else -> {
                val controller = owner as SessionController
                @Suppress("UNCHECKED_CAST")
                val item = (controller.helper as List<TripTypeItem>)[position]
                controller.updateSelection(item.tripType)
                ((controller.holder as? ListView)?.adapter as? BaseAdapter)?.notifyDataSetChanged()
                // The list's callback (when it takes one) is handed the picked type: the trip detail's listener, or the
                // trip history sheet's delegate (TypedHolder 24).
                (controller.target as? Transformer)?.transform(item.tripType)
                (controller.dataStore as? TypedHolder)?.onTripTypePicked(item.tripType)
            }
        }
    }
}
