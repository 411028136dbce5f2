package unnamed;

/**
 * The vendor gap report a power policy hands out (HuaweiDeviceInfo keeps one). Nothing in the code
 * reads a value from it.
 */
public final class GapInfo {
}
