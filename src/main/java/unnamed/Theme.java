package unnamed;

import com.privilia.core.storage.trips.TripSpeedLimitData;

/**
 * The trip map's colours and speed bands: the route and legend colours for excessive,
 * reasonable, warning and no-data speed, the route colour, and the speeds at which the warning
 * and excessive bands begin. The trip detail screen fills it from the configured speed colours.
 */
public final class Theme {
    public int excessiveSpeedColor;
    public int reasonableSpeedColor;
    public int warningSpeedColor;
    public int noDataSpeedColor;
    public int routeColor;
    public int warningSpeedValue;
    public int excessiveSpeedValue;

    /** The trip's speed-limit legs; the route drawing (TripRouteLoader) sets it before it colours the route. */
    public TripSpeedLimitData speedLimitData;

    // The route drawing's names for the band colours: under the limit is reasonable speed, near it
    // warning, over it excessive; without speed-limit data the no-data colour.
    public int getDefaultColor() {
        return noDataSpeedColor;
    }

    public int getUnderLimitColor() {
        return reasonableSpeedColor;
    }

    public int getNearLimitColor() {
        return warningSpeedColor;
    }

    public int getOverLimitColor() {
        return excessiveSpeedColor;
    }

    /** The warning band begins at this share of a leg's speed limit (warningSpeedValue in percent). */
    public float getLowerFactor() {
        return warningSpeedValue / 100f;
    }

    /** The excessive band begins above this share of a leg's speed limit (excessiveSpeedValue in percent). */
    public float getUpperFactor() {
        return excessiveSpeedValue / 100f;
    }
}
