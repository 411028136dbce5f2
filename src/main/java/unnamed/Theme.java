package unnamed;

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
}
