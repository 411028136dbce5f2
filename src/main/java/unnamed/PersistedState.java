/*
 * A plain serializable holder of state: a sorted set of entries, several boolean flags and two
 * related objects, with no behaviour of its own.
 */
package unnamed;

import java.io.Serializable;
import java.util.SortedSet;

public final class PersistedState implements Serializable {
	public SortedSet entries;
	public DriveMode lastSync;

	public boolean isEnabled;
	public boolean isHidden;
	public boolean isLocked;
	public boolean isVisible;

	public TripState2 config;
	public boolean hasAlerts;
}
