/*
 * Shows an array of car names as rows of the car-connection item layout, writing each name into
 * the row's car_name text view. One font size, picked once from the longest names in the whole
 * list, is used for every row so that all rows read at the same size.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.targatelematics.targadrive.R

/**
 * [ArrayAdapter] that presents a list of car names in the car-connection UI.
 */
class CarListAdapter(context: Context, carsList: Array<String>) : ArrayAdapter<String?>(
    context, R.layout.car_connection_car_list_item,
    carsList.asList()
) {

    private val cars: Array<String> = carsList

    /** Scaled text size: shrinks for longer car names */
    private val textSize: Float = run {
        // Starts at 16 and only ever shrinks: a name over 20 characters drops it to 13, and any
        // name over 29 drops it to 12 and ends the scan. For example, ["Fiat", "Volkswagen Golf
        // Variant Life"] gives 13, because the second name has 28 characters.
        var size = 16f
        for (c in cars) {
            if (c.length > 20) size = 13f
            if (c.length > 29) {
                size = 12f
                break
            }
        }
        size
    }

    /**
     * The count comes from the same array that was handed to the superclass, so the two agree.
     */
    override fun getCount(): Int = cars.size

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A recycled row is reused as it is. Only a missing row is inflated, and it is inflated
        // with attachToRoot false because the list attaches it itself.
        var resultView = view
        if (resultView == null) {
            resultView = inflater.inflate(R.layout.car_connection_car_list_item, parent, false)
        }
        // The item layout must contain a car_name TextView, or the non-null assertion throws.
        val textView = resultView!!.findViewById<TextView>(R.id.car_name)!!
        textView.text = cars[i]
        textView.textSize = textSize
        return resultView
    }
}
