/*
 * Sync settings whose no-argument defaults are disabled, a 20-second timeout and a 60-second
 * interval.
 */
package unnamed;

@ProvidedBy
public final class SyncConfig2 {

    public static final SerializerProvider13 Companion = new SerializerProvider13();
    public boolean isEnabled;
    public int timeoutSeconds;
    public int intervalSeconds;

    public SyncConfig2() {
        isEnabled = false;
        timeoutSeconds = 20;
        intervalSeconds = 60;
    }

    /**
     * Ignores its argument and leaves the Java defaults: false and zero.
     */
    public SyncConfig2(int i) {
    }

}
