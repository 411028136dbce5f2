package unnamed;

/**
 * One parse's scratch state (protobuf-lite's decoder registers), made fresh for each mergeFrom call
 * that a builder hands to the message's schema.
 */
public final class ParseOptions {
}
