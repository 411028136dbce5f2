/*
 * Reads the runtime's processor count once, when the class loads, and keeps it.
 */
package unnamed;

public abstract class CpuInfo {
    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
