package unnamed;

import java.util.List;

/**
 * What the permission warning sheet (TaggedHolder kind 15) was opened for: whether the permission
 * is granted by now, and the permission steps still to go through once it is.
 */
public class PermissionSnapshot {
    public final boolean granted;
    public final List items;

    public PermissionSnapshot(boolean granted, List items) {
        this.granted = granted;
        this.items = items;
    }
}
