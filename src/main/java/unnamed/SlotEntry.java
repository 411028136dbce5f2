/*
 * Immutable holder that pairs an int type, a Remote Config container and a label, all set once by
 * the constructor.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class SlotEntry {
    public final int type;
    public final ConfigContainer descriptor;
    public final String label;

    public SlotEntry(int id,
                     ConfigContainer descriptor, String label) {
        this.type = id;
        this.descriptor = descriptor;
        this.label = label;
    }

}
