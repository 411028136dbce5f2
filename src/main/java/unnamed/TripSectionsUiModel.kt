package unnamed

/** The trip history list: its rows, and the title of each day section in order. */
class TripSectionsUiModel(val items: List<TripItem>, val sectionTitles: List<String>)
