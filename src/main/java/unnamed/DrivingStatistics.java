package unnamed;

import java.util.List;

/**
 * The driver's statistics as the server reports them: days with trips, trips, total distance in
 * miles and the score components.
 */
public final class DrivingStatistics {
    public final int daysDriven;
    public final int count;
    public final double distance;
    public final List scores;

    public DrivingStatistics(int daysDriven, int count, double distance, List scores) {
        this.daysDriven = daysDriven;
        this.count = count;
        this.distance = distance;
        this.scores = scores;
    }
}
