package unnamed;

/**
 * An ended trip as the trip state listeners receive it; the stored trip (BaseTripData) is one, and
 * listeners read it as such.
 */
public interface TripEvent2 {
}
