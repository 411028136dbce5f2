/*
 * Wraps ArrayAdapter and lets mode pick its behaviour. The text-view constructor fixes mode 0,
 * which reports the position as a stable ID. The mode constructor lets a caller pick 1, which
 * styles each row as full-width, start-aligned 16sp text in the app colour, or 2, which labels row
 * 0 "State". Any other mode uses the ArrayAdapter defaults.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.targatelematics.targadrive.R

class StateAdapter : ArrayAdapter<Any> {
    val mode: Int

    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: Array<out Any>) : super(
        context,
        resource,
        textViewResourceId,
        objects
    ) {
        mode = 0;

    }

    constructor(context: Context, resource: Int, objects: Array<out Any>, mode: Int) : super(
        context,
        resource,
        objects
    ) {
        this.mode = mode;
    }

    override fun getItemId(position: Int): Long {
        return when (mode) {
            0 -> {
                position.toLong()
            }
            else -> {
                super.getItemId(position)
            }
        }
    }

    /**
     * Stable IDs are claimed only in mode 0, where getItemId returns the position.
     */
    override fun hasStableIds(): Boolean {
        return when (mode) {
            0 -> {
                true
            }
            else -> {
                super.hasStableIds()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (mode) {
            1 -> {
                // Without a text field ID, the row resource must itself be a TextView; otherwise
                // ArrayAdapter or this cast throws.
                val view: TextView = super.getView(position, convertView, parent) as TextView
                view.setTextColor(ContextCompat.getColor(context, R.color.appTextColor))
                view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.gravity = Gravity.START
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                return view
            }
            2 -> {
                val view: View = super.getView(position, convertView, parent)
                // Row 0 is relabelled on every call. Other rows keep the text super.getView sets,
                // so a recycled row-0 view shows the right item. The findViewById call throws if
                // the layout has no text1.
                if (position == 0) {
                    val item: TextView = view.findViewById<TextView>(android.R.id.text1)!!
                    item.text = "State"
                }
                return view
            }
            else -> {
                return super.getView(position, convertView, parent)
            }
        }
    }
}
