package unnamed

/** The trip history list: its rows, and the header of each day section in order (TripSheetHandler case 2 shows them). */
class TripListState(@JvmField val trips: List<TripItem>, @JvmField val sections: List<AdapterSection>)
