package unnamed;

/**
 * A source of device events during a trip (Wi-Fi scans, audio routes, car connection...), driven by the trip's
 * ComponentRuntime: initialize() starts listening, begin() reports the state at the trip's start,
 * onSessionChanged() the state when the trip's data is handed over (its end), end() stops listening.
 */
public interface RouteEventSource {
    void initialize();

    void begin();

    void onSessionChanged();

    void end();
}
