package unnamed;

/** A listener that a ListenerSet keeps under the key its KeyResolver gives it. */
public interface Listener {
}
