package unnamed;

/**
 * The kind of a device connectivity event (ConnectivityEventDescriptor.eventType). The descriptor only keeps and
 * compares it; no code names a kind.
 */
public enum ConnectivityEventType {
}
