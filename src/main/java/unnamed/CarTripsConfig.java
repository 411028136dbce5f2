package unnamed;

/** The trip detection's car trips: the Bluetooth car and the static Wi-Fi settings. */
@ProvidedBy
public final class CarTripsConfig {
    public BtCarConfig btCar = new BtCarConfig();
    public StaticWifiConfig staticWifi = new StaticWifiConfig();
}
