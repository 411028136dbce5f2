/*
 * Binds a list of TripItem records to history rows in a RecyclerView. Each row shows route, date,
 * fuel and CO2 text, score, refresh state and a transportation mode icon, plus a business-trip
 * amount when that setting is enabled. The list comes from the public trips field, which is empty
 * until assigned. onCreateViewHolder inflates the row layout and records the parent's context,
 * which onBindViewHolder later uses for colors. Clicks go through HistoryClickListener with the
 * row position and a per-control index.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.targatelematics.targadrive.R
import unnamed.TripResolver.*
import unnamed.VehicleType.*
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class TripHistoryAdapter(
    val onHistoryItemSelectedListener: DialogHolder,
    val onRoleItemSelectedListener: PermissionHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var trips: List<TripItem> = ArrayList()
    /**
     * Set in onCreateViewHolder, which RecyclerView calls before binding any holder it creates, so
     * onBindViewHolder can use it for color lookups.
     */
    lateinit var context: Context

    override fun getItemCount(): Int {
        return trips.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read on every bind, so a change to the business trip setting applies to rows as they are
        // rebound.
        val iconCallback: RemoteAppConfig =
            (AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig()

        // onCreateViewHolder only ever returns HistoryViewHolder, so any other holder is skipped.
        if (holder !is HistoryViewHolder) {
            return
        }

        if (iconCallback.settings.businessTrips.enabled) {
            val businessTrip = trips[position].isBusinessTrip
            val itemView = holder.itemView
            // A business trip tints the icon with the secondary color, and other trips tint it
            // grey.
            if (businessTrip) {
                itemView.findViewById<ImageView>(R.id.icon_business_trip)!!.setColorFilter(
                    ContextCompat.getColor(context, R.color.secondaryColor)
                )
            } else {
                itemView.findViewById<ImageView>(R.id.icon_business_trip)!!.setColorFilter(
                    ContextCompat.getColor(context, R.color.grey1)
                )
            }

            itemView.findViewById<ImageView>(R.id.icon_business_trip)!!.setOnClickListener(HistoryClickListener(position, 5, this))
            val distance = trips[position].distance

            // Yearly rates are keyed by the current year as text and stored as integers in
            // hundredths. For example, an entry of 56 for this year gives 0.56, and a distance of
            // 10 shows $5.60.
            val perDayRates: MutableMap<String?, Int?> =
                (AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().settings.businessTrips.ratesByYear

            val rate: Float
            val year = Calendar.getInstance().get(Calendar.YEAR).toString() + ""
            if (perDayRates.containsKey(year)) {
                val currencyRatePerYear =
                    perDayRates[year]!!.toFloat()
                rate = currencyRatePerYear / 100
            } else {
                // With no entry for the current year, the rate falls back to 0.54, so a distance
                // of 10 shows $5.40.
                rate = 0.54f
            }

            val amount = distance * rate
            // Locale.US keeps the decimal point a period whatever the device locale.
            val rateFormat = String.format(Locale.US, "$%.2f", amount)

            itemView.findViewById<TextView>(R.id.tv_business_trip)!!.setText(rateFormat)
        } else {
            // With business trips disabled, the whole wrapper is removed from layout.
            holder.itemView.findViewById<View>(R.id.business_trip_wrapper)!!.setVisibility(View.GONE)
        }

        val distanceF: String? = trips[position].fuelValue
        val fuel: TextView = holder.binding.fuelText
        // Fuel and CO2 values are shown prefixed with a dash; a null value appears as the text
        // null, since StringBuilder.append prints it that way.
        fuel.text = StringBuilder().append("- ").append(distanceF).toString()
        val co2gram: String? = StringBuilder().append("- ").append(trips[position].co2Value).toString()
        holder.binding.co2Text.text = co2gram

        val drivingEventDriving: Int = trips[position].drivingEventPercentage

        val container =
            holder.itemView.findViewById<LinearLayout>(R.id.trip_data_container_layout)!!
        container.setOnClickListener(HistoryClickListener(position, 0, this))

        val start: String? = trips[position].start
        holder.binding.startText.text = start

        val ends: String? = trips[position].end
        holder.binding.endText.text = ends

        val isCurrentTrip: Boolean = trips[position].isCurrentTrip
        // INVISIBLE rather than GONE keeps the indicator's space in the layout for rows that are
        // not the current trip.
        if (isCurrentTrip) {
            holder.binding.currentTripIndicator.setVisibility(View.VISIBLE)
        } else {
            holder.binding.currentTripIndicator.setVisibility(View.INVISIBLE)
        }

        val refreshStatus: TripResolver? = trips[position].refreshStatus
        // Each state shows at most one of the two icons, and ok hides both.
        if (refreshStatus != null) {
            when (refreshStatus) {
                ok -> {
                    holder.binding.errorIcon.setVisibility(View.INVISIBLE)
                    holder.binding.refreshingIcon.setVisibility(View.INVISIBLE)
                }

                refreshing -> {
                    holder.binding.errorIcon.setVisibility(View.INVISIBLE)
                    holder.binding.refreshingIcon.setVisibility(View.VISIBLE)
                }

                error -> {
                    holder.binding.errorIcon.setVisibility(View.VISIBLE)
                    holder.binding.refreshingIcon.setVisibility(View.INVISIBLE)
                }
            }
        }

        var dateMet: String = trips[position].date!!
        // Splits an AM/PM time onto a second line. The date is cut one character before the first
        // a/A/p/P, dropping the separator, and the rest starts a new line. For "3:45 PM",
        // amPmIndex is 5, datePart is "3:45" and timePart is "PM".
        if (dateMet.contains('m', ignoreCase = true)) {
            val amPmIndex = dateMet.indexOfAny(charArrayOf('a', 'A', 'p', 'P'))

            // An index of 0 is skipped because amPmIndex - 1 would be negative.
            if (amPmIndex > 0) {
                val datePart = dateMet.substring(0, amPmIndex - 1)
                val timePart = dateMet.substring(amPmIndex)

                // trimIndent strips the template's indentation, leaving datePart and timePart
                // joined by a single line break.
                dateMet = """
                $datePart
                $timePart
                """.trimIndent()
            }
        }
        holder.binding.dateText.text = dateMet

        val score: Int = trips[position].score
        holder.binding.scoreView.setKind(score)

        holder.binding.transportModeIcon.setVisibility(View.VISIBLE)
        var type: VehicleType = (trips[position] as TripItem).transportationMode
        // Each VehicleType maps to its own drawable, and NONE uses the captured-trip icon.
        when (type) {
            NONE -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_trip_captured_icon)
            DRIVER -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_driver_icon)
            PASSENGER -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_passenger_icon)
            BUS -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_bus_icon)
            TRAIN -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_train_icon)
            TAXI -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_taxi_icon)
            AIRPLANE -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_airplane_icon)
            BICYCLE -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_bicycle_icon)
            MOTOR_BIKE -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_motorbike)
            KICK_SCOOTER -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_scooter_icon)
            OTHER_VEHICLE -> holder.binding.transportModeIcon.setImageResource(R.drawable.ic_other_icon)
            else -> {}
        }

        // Each clickable control passes the row position and a distinct index to
        // HistoryClickListener: 0 for the container, 1 for the mode icon, 2 for the action button,
        // 3 for the details button and 5 for the business icon.
        holder.binding.transportModeIcon.setOnClickListener(HistoryClickListener(position, 1, this))

        holder.binding.tripActionButton.setVisibility(View.VISIBLE)
        holder.binding.tripActionButton.setOnClickListener(HistoryClickListener(position, 2, this))


        holder.binding.tripDetailsButton.setVisibility(View.VISIBLE)
        holder.binding.tripDetailsButton.setOnClickListener(HistoryClickListener(position, 3, this))
        holder.binding.miniChart.setDisabled(false)
        holder.binding.miniChart.setPercentage(drivingEventDriving)
        holder.binding.miniChart.setVisibility(View.GONE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is kept for onBindViewHolder's color lookups; the row is inflated
        // without attaching, since RecyclerView adds it itself.
        context = parent.getContext()
        val itemBinding: HistoryListItemBinding = DataBindingUtil.inflate<HistoryListItemBinding>(
            LayoutInflater.from(context),
            R.layout.history_list_item,
            parent,
            false
        )!!
        return HistoryViewHolder(itemBinding)
    }
}
