package unnamed;

/**
 * The cached day/night state PowerAndTwilightReceiver's time mode keeps (appcompat's TwilightManager.TwilightState):
 * whether it is night, and the time after which it is worked out again.
 */
public final class TwilightState {
    public boolean isNight;
    public long nextUpdate;
}
