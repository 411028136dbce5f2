package unnamed;

/**
 * Companion of TripConfig; nothing calls a member through it.
 */
public final class SerializerHolder5 {
}
