/*
 * Mutable trip settings that convert to and from PersistedState. The constructor gives RIDE mode,
 * enabled, GEO as the location source and an empty synchronized sorted tag set. toOptions copies
 * every field into a fresh PersistedState and fromOptions copies them back field by field, so a
 * round trip gives equal values and the same tag set object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

import kotlin.NoWhenBranchMatchedException;

public final class TripSettings {
    public SortedSet tags;
    public DriveMode mode;
    public boolean enabled;
    public boolean showRoutes;
    public boolean showStops;
    public boolean showIncidents;
    public boolean showTraffic;
    public TripState2 locationSource;

    public TripSettings() {
        this.mode = DriveMode.RIDE;
        this.enabled = true;
        this.locationSource = TripState2.GEO;
        // Wrapped with synchronizedSortedSet so single calls on the tags are synchronized;
        // iterating over the set still needs manual locking on it.
        SortedSet tagSet = Collections.synchronizedSortedSet(new TreeSet());
        Intrinsics.checkNotNullExpressionValue(tagSet, "synchronizedSortedSet(...)");
        this.tags = tagSet;
    }

    public final PersistedState toOptions() {
        DriveMode driveMode = this.mode;
        boolean enabledValue = this.enabled;
        boolean routesValue = this.showRoutes;
        boolean stopsValue = this.showStops;
        boolean incidentsValue = this.showIncidents;
        boolean trafficValue = this.showTraffic;
        TripState2 sourceValue = this.locationSource;
        SortedSet tagsValue = this.tags;
        PersistedState options = new PersistedState();
        options.isEnabled = true;
        SortedSet entries = Collections.synchronizedSortedSet(new TreeSet());
        Intrinsics.checkNotNullExpressionValue(entries, "synchronizedSortedSet(...)");
        options.entries = entries;
        options.config = TripState2.GEO;
        options.lastSync = DriveMode.RIDE;
        // A null mode fails here, before the switch; a DriveMode constant other than the three
        // listed throws NoWhenBranchMatchedException.
        Intrinsics.checkNotNullParameter(driveMode, "value");
        // The mode first selects its matching location source; the explicit one is applied below.
        switch (driveMode) {
            case SIMULATION:
                options.config = TripState2.SIMULATION;
                break;
            case MANUAL:
                options.config = TripState2.MANUAL;
                break;
            case RIDE:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        options.lastSync = driveMode;
        options.isEnabled = enabledValue;
        options.isVisible = routesValue;
        options.hasAlerts = stopsValue;
        options.isHidden = incidentsValue;
        options.isLocked = trafficValue;
        // This overwrites the config chosen by the switch, so the result always carries this
        // object's locationSource.
        options.config = sourceValue;
        // The tag set is shared, not copied: later changes through either object show in both.
        options.entries = tagsValue;
        return options;
    }

    /** The settings that toOptions stored as these run options. */
    public static TripSettings fromOptions(PersistedState options) {
        // The tag set and defaults made by this constructor are replaced by the values below.
        TripSettings settings = new TripSettings();
        settings.mode = options.lastSync;
        settings.enabled = options.isEnabled;
        settings.showRoutes = options.isVisible;
        settings.showStops = options.hasAlerts;
        settings.showIncidents = options.isHidden;
        settings.showTraffic = options.isLocked;
        settings.locationSource = options.config;
        settings.tags = options.entries;
        return settings;
    }
}
