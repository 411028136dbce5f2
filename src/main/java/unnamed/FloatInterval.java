package unnamed;

/**
 * What FloatRange.toInterval hands back; its users read no member of it.
 */
public interface FloatInterval {
}
