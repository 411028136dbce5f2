package unnamed

/**
 * A section header row of the trip list: its title, the row it heads among the wrapped rows (rawPosition) and
 * its row once the headers before it are counted in (position, set by SectionedAdapter.setSections).
 */
class AdapterSection(@JvmField val rawPosition: Int, @JvmField val title: CharSequence?) {
    @JvmField
    var position = 0
}

/** SectionedAdapter's name for the section header row. */
typealias SectionHeader = AdapterSection
