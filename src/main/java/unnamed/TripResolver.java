package unnamed;

/** Where a trip of the history list stands with the server: up to date, being refreshed, or its refresh failed. */
public enum TripResolver {
    ok,
    refreshing,
    error
}
