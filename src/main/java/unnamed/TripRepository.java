package unnamed;

/**
 * The repository slot of the kind-18 ReportBuilder constructor. Its only user takes it as a parameter and never reads it
 * (the Analytics overload passes null), so it has no members.
 */
public final class TripRepository {
}
