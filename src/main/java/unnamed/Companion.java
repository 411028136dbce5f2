package unnamed;

/**
 * Every call returns the same shared CompanionSerializer instance.
 */
public final class Companion {
    public final Serializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
