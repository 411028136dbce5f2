/*
 * Abstract callback whose subclasses receive a CloseableHolder through onEvent.
 */
package unnamed;

public abstract class EventCallback {

    public abstract void onEvent(CloseableHolder holder);
}
