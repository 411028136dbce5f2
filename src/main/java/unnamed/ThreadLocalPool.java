/*
 * Exposes a constant maxPerThread of 0. Its static block also builds four ThreadLocal objects in a
 * local array.
 */
package unnamed;

public abstract class ThreadLocalPool {
    public static final int maxPerThread;

    static {
        maxPerThread = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
