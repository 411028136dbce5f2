package unnamed;

/**
 * Told the SDK's state after a licence/verification call: the reply's code and the state it gives
 * (SharedHelper's kind 10 reports SDK_STATE_ENABLED when the reply carries none).
 */
public interface SdkStateListener {
    void onStateChanged(int code, SdkState state);
}
