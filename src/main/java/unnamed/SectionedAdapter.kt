/*
 * Shows a trip history adapter's rows with section header rows placed between them. Unless a
 * feature flag hides the history score, row 0 is a score header that hosts a score fragment. An
 * outer position is first shifted by positionOffset, then toWrappedPosition subtracts the headers
 * before it to reach the wrapped index. View types are shifted up by one so that 0 means a section
 * and -999 the score header. Headers exist only after setSections places them.
 */
package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.targatelematics.targadrive.R
import java.util.Arrays

/**
 * Wraps an adapter and inserts section header rows, plus an optional score header at the top.
 */
class SectionedAdapter(
    @JvmField val wrappedAdapter: TripHistoryAdapter,
    private val fragment: Fragment,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerLayoutId = R.layout.section
    private val headerTextId = R.id.section_text
    /**
     * With the score header shown this is -1, so outer position 1 maps to index 0 of the
     * section-and-item space.
     */
    private val positionOffset =
        if (AppContainer.getInstance().featureFlags.hideHistoryScore) 0 else -1

    /**
     * Keyed by position in the section-and-item space, where each header's position already counts
     * the headers before it.
     */
    private val sections: SparseArray<SectionHeader> = SparseArray()

    @JvmField val scoreFragment = TripsScoreFragment()
    init {
        wrappedAdapter.registerAdapterDataObserver(RecyclerViewDataObserver(1, this))
    }

    @JvmField var sectionsEnabled = true

    override fun getItemId(position: Int): Long {
        val offset = position + positionOffset
        // Header IDs count down from Integer.MAX_VALUE by the header's index, for example
        // MAX_VALUE - 1 for the second header, so headers get distinct IDs.
        return if (sections.get(offset) != null) Integer.MAX_VALUE - sections.indexOfKey(offset)
            .toLong() else
            wrappedAdapter.getItemId(toWrappedPosition(offset))
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0 && !AppContainer.getInstance().featureFlags.hideHistoryScore) {
            return -999 // 0 is reserved for section headers
        }
        val offset = position + positionOffset
        // Wrapped types are shifted up by one, so wrapped type 0 becomes 1 and 0 stays free for
        // headers. onCreateViewHolder undoes the shift.
        return if (sections.get(offset) != null) 0 else wrappedAdapter.getItemViewType(
            toWrappedPosition(
                offset
            )
        ) + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view =
                LayoutInflater.from(parent.context).inflate(headerLayoutId, parent, false)
            val ret = SectionViewHolder(view)
            // Assigned after construction, and onBindViewHolder relies on it being set.
            ret.text = view.findViewById<View>(headerTextId) as TextView
            ret
        } else if (viewType == -999) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_header, parent, false)
                return HeaderViewHolder(view)
        } else wrappedAdapter.onCreateViewHolder(
            parent,
            viewType.minus(1)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Every bind of the score header replaces the fragment in container_score.
            // commitAllowingStateLoss avoids an exception when state is already saved, though the
            // transaction may then be lost.
            val tx = fragment.childFragmentManager.beginTransaction()
            tx.replace(R.id.container_score, scoreFragment)
            tx.commitAllowingStateLoss()
            return
        }
        val offset = position + positionOffset
        if (sections.get(offset) != null) {
            holder as SectionViewHolder
            // Only the header at offset 0 gets a top margin, set to half its bottom margin (16
            // gives 8); every other header gets a top margin of 0.
            holder.text.let {
                (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    (it.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                    if (offset == 0) ((it.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin/2) else 0,
                    (it.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                    (it.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin,
                )
                // Assigning layoutParams again requests a layout, so the changed margins take
                // effect.
                it.layoutParams = it.layoutParams
            }
            holder.text.text = sections.get(offset).title
        } else {
            wrappedAdapter.onBindViewHolder(holder, toWrappedPosition(offset))
        }
    }

    override fun getItemCount(): Int {
        // The count is wrapped rows plus headers plus 1 for a shown score row. When
        // sectionsEnabled is false it is 0, which hides the score row as well.
        val offset = if (AppContainer.getInstance().featureFlags.hideHistoryScore) 0 else 1
        return if (sectionsEnabled)
            wrappedAdapter.itemCount + sections.size() + offset else 0;
    }

    /** Tells this adapter's observers that every row may have changed (the wrapped adapter's data set changed). */
    fun notifyDataChanged() = notifyDataSetChanged()

    /** Hands the wrapped adapter's range changes and insertions on to this adapter's observers. */
    @JvmField
    val observer = RowNotifier()

    inner class RowNotifier {
        fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)

        fun onItemInserted(position: Int) = notifyItemInserted(position)
    }

    /**
     * Get the position in the wrapped Adapter adjusted for sections.
     */
    private fun toWrappedPosition(position: Int): Int {
        // if the position is a section -1
        if (sections.get(position) != null) return -1
        // Subtracts one for each header at or before the position. With headers at 0 and 3,
        // position 5 maps to 3 and position 2 maps to 1. Header positions return -1 above, but
        // callers check sections before calling.
        val len = sections.size()
        var offset = 0
        for (i in 0 until len) {
            if (sections.valueAt(i).position > position) break
            --offset
        }
        return position + offset
    }

    /**
     * Set the sections.
     */
    fun setSections(sections: Array<SectionHeader?>) {
        this.sections.clear()
        // Positions are assigned in the sorted order, so that order decides where each header
        // lands.
        Arrays.sort(sections, ComparatorWrapper(IssueComparator(1), 1));
        // Each header's position is its rawPosition plus the number of headers placed before it,
        // so raw positions 0 and 2 become 0 and 3. A null entry throws at the !!.
        var offset = 0 // offset positions for the headers we've added
        for (section in sections) {
            section!!.position = section.rawPosition + offset
            this.sections.append(section.position, section)
            ++offset
        }
        // A full refresh is sent because every position after a header may have moved.
        notifyDataSetChanged()
    }
}
