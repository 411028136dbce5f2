/*
 * Holds a LinkedList queue and a static slot for one shared holder; the constructor sets neither,
 * so both start null.
 */
package unnamed;

import java.util.LinkedList;

public final class TaskQueueHolder {
    public LinkedList queue;
    public static TaskQueueHolder instance;

    public TaskQueueHolder() {
        super();
    }
}
