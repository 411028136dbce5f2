package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The score header row at the top of SectionedAdapter's list (its container takes the score fragment).
 */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
