package unnamed;

/** The flag defaults that the overrides supplier reads before it chooses a store. */
public final class FlagConfig {
}
