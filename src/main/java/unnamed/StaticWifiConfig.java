package unnamed;

/** A start on a static Wi-Fi network: the speed-check drop timeout in seconds. */
@ProvidedBy
public final class StaticWifiConfig {
    public long dropTimeout;
}
