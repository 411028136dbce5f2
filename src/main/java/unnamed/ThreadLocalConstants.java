/*
 * Exposes one constant, DEFAULT_VALUE, fixed at zero during class initialisation.
 */
package unnamed;

public abstract class ThreadLocalConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal<>();
    }
}
