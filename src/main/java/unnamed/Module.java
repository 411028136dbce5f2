package unnamed;

/**
 * The time-zone id directive of the date-time format copy, the piece a builder gets by default
 * (BitmapUtils.installDefaultModule wraps it in an Adapter).
 */
public final class Module {
}
