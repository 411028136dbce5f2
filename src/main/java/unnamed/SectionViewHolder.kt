package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A section header row of SectionedAdapter; text is its title view, set right after the row is inflated.
 */
class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var text: TextView
}
