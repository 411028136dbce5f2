package unnamed;

/**
 * Told the SDK state that a server check reported, with the check's HTTP code. An implementer
 * that does not follow the SDK state takes no call.
 */
public interface StateListener {
    default void onStateChanged(int code, SdkState state) {
    }
}
