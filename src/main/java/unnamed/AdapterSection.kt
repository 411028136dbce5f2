package unnamed

/**
 * A section header row of the trip list: its title, the row it heads among the wrapped rows (rawPosition) and
 * its row once the headers before it are counted in (position, set by SectionedAdapter.setSections).
 */
open class AdapterSection(@JvmField val rawPosition: Int, @JvmField val title: CharSequence?) {
    @JvmField
    var position = 0
}

/** SectionedAdapter's name for the section header row. */
typealias SectionHeader = AdapterSection

/** DateLabelViewModel.formatRelativeDate's name for a trip list section: the day's label and its first trip's row. */
class LabeledItem(rawPosition: Int, title: CharSequence?) : AdapterSection(rawPosition, title)
