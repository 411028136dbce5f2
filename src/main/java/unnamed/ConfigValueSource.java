package unnamed;

/** Supplies the current value of one config flag (FlagValueProvider, GeoTripManager modes 25 to 28). */
public interface ConfigValueSource {
    Object readConfigValue();
}
