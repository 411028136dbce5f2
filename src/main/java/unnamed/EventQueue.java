/*
 * Pairs an EventDispatcher with a raw, initially empty list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class EventQueue {
    public final EventDispatcher dispatcher;
    public final ArrayList items = new ArrayList();

    public EventQueue(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
