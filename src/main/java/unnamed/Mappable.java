package unnamed;

/**
 * Marker for an item that carries a value IntMapper can turn into an int code
 * (GeoTripManager.getIntValue casts through it to MappableItem).
 */
public interface Mappable {
}
