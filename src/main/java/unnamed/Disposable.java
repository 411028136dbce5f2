/*
 * Contract with a single no-argument dispose call.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
