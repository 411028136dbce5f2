package unnamed;

/**
 * The API-reply callback and value supplier roles GeofenceManager serves under this name: onResult (its reply is
 * ignored) and getValue (its flag kinds 25 to 28 and the default).
 */
public interface StatsParser extends HttpResponseCallback, ValueProvider4 {
}
