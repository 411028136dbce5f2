package unnamed;

/**
 * Source type that ExchangeSource narrows; nothing calls a member through it.
 */
public interface BaseSource {
}
