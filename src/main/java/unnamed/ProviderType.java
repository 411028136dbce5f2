/*
 * Provider kinds, each holding a fixed int code (0 and 23).
 */
package unnamed;

public enum ProviderType {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    private final int value;

    ProviderType(int value) {
        this.value = value;
    }
}
