package unnamed

/** The driver's statistics as the trips-score card reads them. */
typealias TripsScoreSummary = DrivingStatistics

/** Days with trips, under the name the trips-score card reads it by. */
val DrivingStatistics.dayCount: Int
    get() = daysDriven

/** Number of trips, under the name the trips-score card reads it by. */
val DrivingStatistics.tripCount: Int
    get() = count

/** A score component, as the trips-score card names it. */
typealias TripStatistic = ScoreComponent
