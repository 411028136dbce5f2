/*
 * Shows the trip-type rows held in controller.helper as category headers or selectable items. The
 * secondary constructor builds a SessionController that holds the ListView, the Context, an empty
 * list and the listener, then attaches this adapter to the list. For each row, getView picks one
 * of three layouts by the ordinal of the row's kind. It then fills the title, the icon and the
 * background, and gives each non-header row a HistoryClickListener over the same controller.
 * Selection lives in each item's selected flag, which this adapter only reads.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.targatelematics.targadrive.R

class DrivingModeAdapter(val controller: SessionController) : BaseAdapter() {

    /**
     * The trip detail map's form: the adapter fills listView, inflating with context; a row's click
     * selects its trip type and hands it to listener (HistoryClickListener kind 4 reads holder, helper, target).
     */
    constructor(listView: android.widget.ListView, context: Context?, listener: Any?) : this(SessionController().apply {
        holder = listView
        cache = context
        // The list starts empty, so getCount returns 0 until entries are added to it.
        helper = ArrayList<TripTypeItem>()
        target = listener
    }) {
        listView.adapter = this
    }

    override fun getCount(): Int {
        return (controller.helper as List<TripTypeItem>).size
    }

    override fun getItem(position: Int) : Any {
        return (controller.helper as List<TripTypeItem>).get(position)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return (controller.helper as List<TripTypeItem>).get(position).kind.ordinal
    }

    override fun getViewTypeCount(): Int {
        // There is one view type per DrivingModeType constant, so the ListView only recycles a row
        // into a row of the same kind.
        return DrivingModeType.values().size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val item = (controller.helper as List<TripTypeItem>)[position]

        if (view == null) {
            val context = controller.cache as Context
            if (getItemViewType(position) == DrivingModeType.Category.ordinal) {
                view = LayoutInflater.from(context).inflate(R.layout.driving_mode_category, parent, false)
            } else if (getItemViewType(position) == DrivingModeType.Item.ordinal) {
                view = LayoutInflater.from(context).inflate(R.layout.driving_mode_item, parent, false)
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.driving_mode_item_other, parent, false)
            }
        }

        // The listener is set on every bind, whether the view is new or recycled, so a reused
        // row's listener carries its current position; headers get no listener.
        if (getItemViewType(position) != DrivingModeType.Category.ordinal) {
            view!!.setOnClickListener(HistoryClickListener(position, 4, controller))
        }
        val holder: ViewHolder
        if (view!!.tag == null) {
            holder = ViewHolder()
            holder.position = -1
        } else {
            holder = view.tag as ViewHolder
        }

        val textView: TextView = view.findViewById<TextView>(R.id.driving_mode_title)!!
        textView.text = item.label
        val intValue = DrivingModeType.Category.ordinal
        if (getItemViewType(position) != intValue) {
            val imageView: ImageView = view.findViewById<ImageView>(R.id.driving_mode_icon)!!
            // Every non-header item must carry an icon resource; a null icon throws here.
            imageView.setImageResource(item.icon!!)
        }

        if (holder.position == -1) {
            holder.position = position
        }
        view.tag = holder

        // Both branches set a background, so a recycled row never keeps the highlight of the row
        // it last showed.
        if (item.selected) {
            view.setBackgroundColor(ContextCompat.getColor(AppContainer.getInstance().context, R.color.colorButtonPressed2))
        } else {
            view.setBackgroundResource(R.drawable.driving_mode_item_bg)
        }
        return view
    }

}
