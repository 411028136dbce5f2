package unnamed;

/** Held while a master key is looked up or generated in the Android key store, so that two builders never generate a key under the same alias at once. */
public final class KeystoreLock {
    public static final Object lock = new Object();

    private KeystoreLock() {
    }
}
