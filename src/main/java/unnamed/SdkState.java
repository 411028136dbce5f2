package unnamed;

/**
 * State of the SDK licence as the licence checks (sdk/connect, sdk/test) report it.
 */
public enum SdkState {
    SDK_STATE_ENABLED,
    SDK_STATE_ERROR,
    SDK_STATE_IDLE
}
