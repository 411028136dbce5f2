package unnamed;

/** The preview stream's state (TripDataExporter.setState): idle until frames stream. */
public enum StateValue {
    IDLE,
    STREAMING
}
