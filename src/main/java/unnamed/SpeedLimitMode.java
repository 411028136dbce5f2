package unnamed;

/**
 * How a trip's compensation (the stretch driven before the trip was detected) is drawn on its
 * map: NONE not at all, STRAIGHT as a straight line from the previous trip end to the detection
 * point, CUSTOM along the compensation route.
 */
public enum SpeedLimitMode {
    NONE,
    STRAIGHT,
    CUSTOM
}
